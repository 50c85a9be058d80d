/*
 * Converts CreditAccountTokenRequest to and from JSON for Moshi, and both properties are required.
 * fromJson matches keys against options, reads values through one shared string adapter and skips
 * unknown keys. A JSON null for either key fails at once. A key still unseen when the object ends
 * fails when the result is built. toJson writes both keys in fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditAccountTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreditAccountTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "clientSecret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "clientId")

    override fun toString(): String = "GeneratedJsonAdapter(CreditAccountTokenRequest)"

    override fun fromJson(reader: JsonReader): CreditAccountTokenRequest {
        var clientId: String? = null
        var clientSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // The explicit-null check happens during reading, so the error carries the
                // reader's position at the offending value.
                0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "clientId", reader)
                1 -> clientSecret = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clientSecret", "clientSecret", reader)
            }
        }
        reader.endObject()
        // Reaching this with a null local means the key never appeared, which is reported as a
        // missing property instead of an unexpected null.
        return CreditAccountTokenRequest(
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
                clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret",
                        "clientSecret", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditAccountTokenRequest?) {
        // A null request is rejected; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        this.stringAdapter.toJson(writer, value_.clientId)
        writer.name("clientSecret")
        this.stringAdapter.toJson(writer, value_.clientSecret)
        writer.endObject()
    }
}
