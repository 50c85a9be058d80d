/*
 * Converts a Customer360SsoDetails object to and from a JSON object with six string fields, and
 * all six are required and non-null. fromJson matches each key against the options table and reads
 * its value with the shared string adapter. It builds the object only after the closing brace has
 * been consumed. toJson writes the same six keys back in a fixed order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Customer360SsoDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Customer360SsoDetails>() {
    /**
     * The index of each name here must match its branch in fromJson: 0 is origin and 5 is
     * clientId. Reordering this list would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "origin", "apiKey", "refreshToken", "accessToken", "userId", "clientId"
    )
    /**
     * This one String adapter reads and writes all six fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "origin"
    )

    override fun fromJson(reader: JsonReader): Customer360SsoDetails {
        reader.beginObject()
        var origin: String? = null
        var apiKey: String? = null
        var refreshToken: String? = null
        var accessToken: String? = null
        var userId: String? = null
        var clientId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws an error that names the field, so a local is never set back
                // to null. A key that is absent simply leaves its local null.
                0 -> origin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("origin", "origin", reader)
                1 -> apiKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("apiKey", "apiKey", reader)
                2 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                3 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                4 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                5 -> clientId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                -1 -> {
                    // An unknown key and its whole value, even a nested object, are skipped, so
                    // extra keys do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that was never read leaves its local null, which throws missingProperty. For
        // example, an object with five keys but no clientId fails here after the whole object has
        // been read.
        return Customer360SsoDetails(
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
            refreshToken = refreshToken
                ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            accessToken = accessToken
                ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Customer360SsoDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are always written in this order, whatever order they had when they were read.
        writer.beginObject()
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("apiKey")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Customer360SsoDetails)"
}
