package app.network2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The app's one Gson: JSON null strings are read as "" (NullStringToEmptyAdapterFactory). */
object GsonHolder {
    @JvmStatic
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory<Any>())
        .create()

    @JvmStatic
    fun get(): Gson = gson
}
