/*
 * Converts SsoDetails to and from a JSON object with the keys accessToken, refreshToken and
 * userId, passing each string value to adapters obtained from the given Moshi. Reading matches
 * each key by its index in the options list and skips unknown keys. It fails when userId is null
 * or absent, while both tokens may be null or missing. Writing names all three keys in a fixed
 * order.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SsoDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SsoDetails>() {
    /**
     * The index of each name here is the number selectName returns in fromJson, so this order must
     * match the when branches below.
     */
    private val nameOptions = JsonReader.Options.of("accessToken", "refreshToken", "userId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")
    override fun toString(): String = "GeneratedJsonAdapter(SsoDetails)"


    override fun fromJson(reader: JsonReader): SsoDetails {
        var accessToken: String? = null
        var refreshToken: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> refreshToken = nullableStringAdapter.fromJson(reader)
                // A JSON null for userId throws at once rather than being stored.
                2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A userId key that never appeared throws here, separately from the explicit-null case
        // above.
        return SsoDetails(
            accessToken = accessToken,
            refreshToken = refreshToken,
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SsoDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }


}
