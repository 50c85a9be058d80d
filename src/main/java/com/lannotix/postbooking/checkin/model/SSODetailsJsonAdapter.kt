/*
 * Converts SSODetails to and from a JSON object with the keys accessToken, refreshToken and
 * userId, using one String adapter taken from the given Moshi instance. fromJson accepts keys in
 * any order, skips unknown ones and records which keys appeared in a bitmask. That mask decides
 * between the plain constructor and Kotlin's default-argument constructor. The reflected
 * constructor, cached in a field, is the only state kept between calls.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SSODetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SSODetails>() {

    /**
     * selectName returns positions in this list, so the branches 0, 1 and 2 in fromJson depend on
     * this order. Matching is on the exact key text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken", "userId")

            private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")


    @Volatile
    private var constructor: Constructor<SSODetails>? = null

    override fun fromJson(reader: JsonReader): SSODetails {
        var accessToken: String? = null
        var refreshToken: String? = null
        var userId: String? = null
        // The mask starts with every bit set. Each key that is seen clears its bit (1, 2 or 4),
        // even when the value read is null. A repeated key overwrites the value and leaves its bit
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // An unmatched key is skipped together with its value, so unknown fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 equals ~7, so this branch runs only when all three bits are cleared. If only
        // accessToken is present, the mask is -2: bits 2 and 4 stay set, and refreshToken and
        // userId take their declared defaults.
        return if (mask0 == -8) {
            SSODetails(
                accessToken = accessToken,
                refreshToken = refreshToken,
                userId = userId
            )
        } else {
            // The constructor is looked up on first need and reused afterwards. It takes the three
            // strings, the int mask and a marker argument that is passed as null.
            val localConstructor: Constructor<SSODetails> = this.constructor ?: SSODetails::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            localConstructor.newInstance(
                accessToken,
                refreshToken,
                userId,
                mask0,
                 /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SSODetails?) {
        // Writing a null SSODetails is rejected here rather than emitted as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * A capacity of 32 equals the length of the result: 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SSODetails").append(')')
    }
}
