/*
 * Converts ClientKeyResponse to and from a JSON object with the keys "apiKey" and "id". fromJson
 * matches each key against the options table, reads both values through one nullable string
 * adapter, and builds the response after the closing brace. toJson writes the same two keys in a
 * fixed order.
 */
package com.lannotix.sso.remote.session.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientKeyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClientKeyResponse>() {
    /**
     * The order matters: selectName returns 0 for apiKey and 1 for id, and the when branches in
     * fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "id")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "apiKey")

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ClientKeyResponse)") }

    override fun fromJson(reader: JsonReader): ClientKeyResponse {
        var schObject: String? = null
        var schString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> schObject = stringAdapter.fromJson(reader)
                1 -> schString = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its field null, and a repeated key keeps the last value read.
        return ClientKeyResponse(
            schObject,
            schString,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientKeyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiKey")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
