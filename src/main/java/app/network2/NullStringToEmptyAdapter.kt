/*
 * Gson adapter that reads a JSON null as an empty string; writing passes the value through, so
 * null is written as JSON null.
 */
package app.network2

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NullStringToEmptyAdapter : TypeAdapter<String?>() {

    override fun read(reader: JsonReader): String? {
        if (reader.peek() != JsonToken.NULL) {
            return reader.nextString()
        }
        reader.nextNull()
        return ""
    }

    override fun write(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
