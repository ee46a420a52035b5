package res

import android.content.res.Resources

/** A string resource read where a click needs its text. */
object ResourceHelper {
    /** The text of [id]; [expression] names the call in the message when the text is missing. */
    @JvmStatic
    fun getString(id: Int, resources: Resources, expression: String): String =
        checkNotNull(resources.getString(id)) { "$expression must not be null" }
}
