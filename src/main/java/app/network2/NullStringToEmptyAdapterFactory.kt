/*
 * Hands out NullStringToEmptyAdapter only for String; returning null for other types lets Gson try
 * its other factories.
 */
package app.network2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class NullStringToEmptyAdapterFactory<T> : TypeAdapterFactory {

    override fun <T: Any?> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType as Class<T>
        if (rawType != String::class.java) {
            return null
        }
        return NullStringToEmptyAdapter() as TypeAdapter<T>
    }
}
