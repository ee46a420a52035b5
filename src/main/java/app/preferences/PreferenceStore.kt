package app.preferences

import android.content.SharedPreferences
import app.network2.GsonHolder

/**
 * The app's key-value store over one SharedPreferences file; every key is stored under
 * [prefKey]. Objects are kept as JSON.
 */
class PreferenceStore(val prefs: SharedPreferences) {
    val preferences: SharedPreferences get() = prefs
    val sharedPreferences: SharedPreferences get() = prefs

    fun prefKey(key: String): String = "pref_$key"
    fun buildKey(key: String): String = prefKey(key)
    fun keyFor(key: String): String = prefKey(key)

    fun getString(key: String): String? = prefs.getString(prefKey(key), null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(prefKey(key), value).apply()
    }

    /** Stores the value as JSON (a String as it is). */
    fun put(key: String, value: Any?) {
        putString(key, if (value is String) value else GsonHolder.gson.toJson(value))
    }

    fun remove(key: String) {
        prefs.edit().remove(prefKey(key)).apply()
    }
}
