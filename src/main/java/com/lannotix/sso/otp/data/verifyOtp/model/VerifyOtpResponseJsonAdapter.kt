/*
 * Converts VerifyOtpResponse to and from a JSON object with three nullable string keys. fromJson
 * matches each key by its index in options and records which keys appeared in a bit mask. If all
 * three appeared, it calls the plain constructor. Otherwise it looks up the constructor that takes
 * the mask plus a marker, caches it, and calls it reflectively. toJson always writes all three
 * keys in a fixed order, including null values.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyOtpResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyOtpResponse>() {
    /**
     * The order here fixes the indexes selectName returns: 0 for accessToken, 1 for refreshToken
     * and 2 for userId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken", "userId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * each looks it up and the later assignment replaces the earlier.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyOtpResponse>? = null

    override fun fromJson(reader: JsonReader): VerifyOtpResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var userId: String? = null
        // All bits start set, and each key that is read clears its own bit: bit 0 for accessToken,
        // bit 1 for refreshToken, bit 2 for userId. An explicit JSON null still clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // accessToken
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // refreshToken
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // userId
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown key and its value must be consumed so the next
                    // hasNext/selectName starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only all three keys present gives 0xfffffff8. With just accessToken and userId, -1 and
        // ~1 and ~4 gives 0xfffffffa, so bit 1 stays set and refreshToken falls back to its
        // default.
        if (mask0 == 0xfffffff8.toInt()) {
            return VerifyOtpResponse(
                accessToken = accessToken,
                refreshToken = refreshToken,
                userId = userId
            )
        } else {
            // Some fields were missing: use the defaults constructor with the presence mask
            val localConstructorRef = this.constructorRef
            val constructorRef: Constructor<VerifyOtpResponse> =
                localConstructorRef ?: VerifyOtpResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(accessToken, refreshToken, userId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerifyOtpResponse?) {
        if (value_ == null) {
            // Throws rather than writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VerifyOtpResponse").append(')')
    }
}
