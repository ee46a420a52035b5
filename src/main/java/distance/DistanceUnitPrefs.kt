package distance

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * Where the distance unit preference lives: the app's preferences (key KEY_DISTANCE_UNIT, see
 * settings.DistanceUnit) and whether the first unit, kilometres, is the default where none is
 * stored (everywhere but the countries that measure roads in miles).
 */
object DistanceUnitPrefs {
    @JvmStatic
    lateinit var sp: SharedPreferences

    @JvmStatic
    var useFirstUnit: Boolean = true

    /** Opens the app's preferences; the Application calls it when it starts. */
    @JvmStatic
    fun init(context: Context) {
        sp = context.getSharedPreferences("active_link", Context.MODE_PRIVATE)
        useFirstUnit = Locale.getDefault().country !in setOf("US", "GB", "LR", "MM")
    }
}
