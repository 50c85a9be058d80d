/*
 * Reads and writes MMBPaymentResponse as a JSON object whose only recognised key is url. Parsing
 * loops over every name, reads url through the String adapter taken from Moshi, and skips any
 * other name with its value. After endObject, the collected url becomes the response.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MMBPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MMBPaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MMBPaymentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MMBPaymentResponse {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, while a missing key is caught later
                // by missingProperty, so {"url":null} and {} fail with different errors.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MMBPaymentResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MMBPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // url is always written, since the field cannot be null.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
