/*
 * Lets Moshi read and write org.json JSONObject values. Reading parses the next JSON value
 * generically and wraps it only when it is an object. Writing emits the object's serialized text.
 */
package com.lannotix.core.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class JSONObjectAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? {
        // Arrays, strings, numbers and JSON null do not produce a Map, so they give null rather
        // than an error.
        val map = reader.readJsonValue() as? Map<*, *>
        return if (map != null) {
            // A JSONException while wrapping is logged at debug level and turned into null.
            try {
                return JSONObject(map)
            } catch (e: JSONException) {
                Timber.d(e)
                null
            }
        }else {
            return null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        if(value != null){
            val buffer = Buffer()
            // The text goes out as a raw JSON value rather than a quoted string, so the object
            // nests in the output.
            writer.value(buffer.writeUtf8(value.toString()))
        } else {
            // Moshi hands this method nulls too, and a written name needs its value.
            writer.nullValue()
        }
    }
}
