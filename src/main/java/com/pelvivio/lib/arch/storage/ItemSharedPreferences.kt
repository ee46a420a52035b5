package com.pelvivio.lib.arch.storage

import android.content.SharedPreferences
import com.google.gson.Gson

/** Items kept as JSON in a SharedPreferences file, under keys scoped by [prefix]. */
class ItemSharedPreferences(val sharedPreferences: SharedPreferences, val gson: Gson, private val prefix: String) {
    fun keyFor(key: String): String = "${prefix}_$key"

    inline fun <reified T> getItem(key: String): T? =
        sharedPreferences.getString(keyFor(key), null)?.let { gson.fromJson(it, T::class.java) }

    fun saveItem(key: String, value: Any?) {
        sharedPreferences.edit().putString(keyFor(key), gson.toJson(value)).apply()
    }

    /** Saves a list of log items under the key. */
    fun saveLogs(key: String, value: List<*>) = saveItem(key, value)
}
