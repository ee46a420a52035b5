package app.actions

import android.content.Context
import android.content.res.Resources

/** A string resource's text (the message names the call for the null check of the original getString). */
object ResourceStrings {
    @JvmStatic
    fun get(id: Int, context: Context, message: String): String = checkNotNull(context.getString(id)) { message }

    @JvmStatic
    fun getString(id: Int, resources: Resources, message: String): String = checkNotNull(resources.getString(id)) { message }
}
