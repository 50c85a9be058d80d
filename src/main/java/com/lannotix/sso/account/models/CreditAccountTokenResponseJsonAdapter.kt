/*
 * Turns a JSON object into a CreditAccountTokenResponse and back, and requires a non-null "jwt"
 * string. Reading walks the object's keys once, matches "jwt" through the prepared options and
 * skips every other key, then builds the response. Writing emits that one key.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditAccountTokenResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreditAccountTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jwt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "jwt")

    override fun fromJson(reader: JsonReader): CreditAccountTokenResponse {
        var jwt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once. An absent key instead reaches the
                // missing-property check after the loop. If the key repeats, the later value
                // overwrites the earlier one.
                0 -> jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwt", "jwt",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreditAccountTokenResponse(
                jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditAccountTokenResponse?) {
        if (value == null) {
            // Null values are refused rather than written; callers who want null output wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwt")
        stringAdapter.toJson(writer, value.jwt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreditAccountTokenResponse)"
    }
}
