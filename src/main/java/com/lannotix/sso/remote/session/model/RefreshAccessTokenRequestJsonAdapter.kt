/*
 * Moshi adapter that reads and writes RefreshAccessTokenRequest as a JSON object with a single
 * refreshToken key. Reading walks the object's keys against a prebuilt options table, hands the
 * matching value to a String adapter and skips every other key. Writing emits only that one key.
 */
package com.lannotix.sso.remote.session.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshAccessTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshAccessTokenRequest>() {
    /**
     * selectName returns index 0 for refreshToken and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

    private val refreshTokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun toString(): String = "GeneratedJsonAdapter(RefreshAccessTokenRequest)"

    override fun fromJson(reader: JsonReader): RefreshAccessTokenRequest {
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once because the property cannot be null, while a
                    // repeated key silently overwrites the earlier value.
                    refreshToken = refreshTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this fails with a missing-property error instead of building
        // a request without a token.
        return RefreshAccessTokenRequest(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshAccessTokenRequest?) {
        if (value_ == null) {
            // A null object is rejected here, so a nullable value has to go through a nullSafe()
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        refreshTokenAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
