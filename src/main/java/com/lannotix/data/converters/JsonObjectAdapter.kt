package com.lannotix.data.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts between JSON and JSONObject. A string holding a JSON object is parsed; other input
 * that is not an object gives back an empty JSONObject.
 */
class JsonObjectAdapter : JsonAdapter<JSONObject>() {
    @FromJson
    override fun fromJson(reader: JsonReader): JSONObject? {
        val item = JSONObject()

        when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    val value = reader.readJsonValue()
                    // Nested objects are read as Maps and turned into JSONObjects. Other values
                    // are stored as read.
                    if (value is Map<*, *>) {
                        item.put(key, value.toJsonObject())
                    } else {
                        item.put(key, value)
                    }
                }
                reader.endObject()
            }
            JsonReader.Token.STRING -> {
                val text = reader.nextString()
                try {
                    return JSONObject(text)
                } catch (e: JSONException) {
                    // Not an object: left empty
                }
            }
            else -> { // Not an object: left empty
                reader.skipValue()
            }
        }

        return item
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: JSONObject?) {
        // A null value writes nothing. The object is written as one JSON string, not as nested
        // JSON.
        value?.let { writer.value(it.toString()) }
    }
}

/**
 * Keys that are not strings are stored by their toString(), so a null key becomes "null". Nested
 * maps are converted recursively.
 */
fun Map<*, *>.toJsonObject(): JSONObject {
    val item = JSONObject()
    this.forEach { (key, value) ->
        item.put(if(key is String) key else key.toString(), if(value is Map<*,*>) value.toJsonObject() else value)
    }
    return item
}
