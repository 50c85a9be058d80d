/*
 * Converts a JSON object to and from Customer360CheckoutErrorResponse with Moshi's streaming
 * reader and writer. fromJson walks the object once, matching each name against a prebuilt options
 * table and skipping unknown keys. It requires "error" to be present and non-null; toJson writes
 * that one field back.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Customer360CheckoutErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Customer360CheckoutErrorResponse>() {

    /**
     * selectName returns index 0 when the current name is "error" and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): Customer360CheckoutErrorResponse {
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, naming the property and reader
                    // path; a repeated key overwrites the earlier value.
                    error = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                }
                -1 -> {
                    // Unknown keys lose both name and value so the loop stays aligned, e.g.
                    // {"error":"x","code":5} yields error "x".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "error" never appeared, missingProperty throws instead of building the object.
        return Customer360CheckoutErrorResponse(
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Customer360CheckoutErrorResponse?) {
        if (value == null) {
            // Callers that need null output must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(Customer360CheckoutErrorResponse)".length + 32)
        sb.append("GeneratedJsonAdapter(").append("Customer360CheckoutErrorResponse").append(')')
        return sb.toString()
    }
}
