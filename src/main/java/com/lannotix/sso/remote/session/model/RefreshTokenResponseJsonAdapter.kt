/*
 * Moshi adapter that maps a JSON object with an accessToken key to RefreshTokenResponse and back.
 * Unlike the request adapter, it treats neither a missing key nor a JSON null as an error, and
 * both leave accessToken null.
 */
package com.lannotix.sso.remote.session.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefreshTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

    private val accessTokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenResponse)"

    override fun fromJson(reader: JsonReader): RefreshTokenResponse {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so a JSON null or a later duplicate key simply
                    // replaces whatever was stored.
                    accessToken = accessTokenAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Even an empty object {} yields a response, with accessToken null.
        return RefreshTokenResponse(
            accessToken = accessToken,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        // The key is always written, and how a null token appears is left to the String adapter.
        accessTokenAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
