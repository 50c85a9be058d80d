/*
 * Converts JWTTokenData to and from a JSON object with a single "ssr_data" array. Reading and
 * writing both pass the list to the List<SsrData> adapter, which is obtained from the Moshi
 * instance when this adapter is built.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JWTTokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<JWTTokenData>() {
    /**
     * selectName returns index 0 for "ssr_data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssr_data")

    private val ssrDataAdapter: JsonAdapter<List<SsrData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SsrData::class.java
            ), emptySet(), "ssrData"
        )

    override fun fromJson(reader: JsonReader): JWTTokenData {
        var ssrData: List<SsrData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ssrData = ssrDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssrData", "ssr_data", reader)
                }
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here, while an explicit null value has already failed inside the
        // loop. A repeated key keeps its last value.
        return JWTTokenData(
            ssrData = ssrData ?: throw Util.missingProperty("ssrData", "ssr_data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JWTTokenData?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssr_data")
        ssrDataAdapter.toJson(writer, value_.ssrData)
        writer.endObject()
    }

    /**
     * Capacity 34 equals the length of the built text: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JWTTokenData").append(')')
    }
}
