/*
 * Converts SignUpVerifyOtpRequest to and from a JSON object with the keys "email", "dialingCode",
 * "phoneNumber" and "otp". All four are read and written through one non-null string adapter.
 * fromJson fills a local for each key as it arrives, in any order, and rejects an explicit JSON
 * null at once. After the object closes, it rejects any key that never appeared and then builds
 * the request. toJson writes all four keys in a fixed order.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpVerifyOtpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpVerifyOtpRequest>() {
    /**
     * The list order fixes the index selectName returns: 0 email, 1 dialingCode, 2 phoneNumber, 3
     * otp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "dialingCode",
            "phoneNumber", "otp")

    /**
     * One adapter is shared by all four fields, since each is a plain String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email")

    override fun toString(): String = buildString(44) {
          append("GeneratedJsonAdapter(").append("SignUpVerifyOtpRequest").append(')') }

    override fun fromJson(reader: JsonReader): SignUpVerifyOtpRequest {
        // Locals stay null until their key is read, so null after the loop means the key was
        // missing.
        var email: String? = null
        var dialingCode: String? = null
        var phoneNumber: String? = null
        var otp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // A present key with a JSON null value fails here, separate from the
                    // missing-key error below.
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    dialingCode = stringAdapter.fromJson(reader)
                    if (dialingCode == null) {
                        throw Util.unexpectedNull("dialingCode", "dialingCode", reader)
                    }
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
                3 -> {
                    otp = stringAdapter.fromJson(reader)
                    if (otp == null) {
                        throw Util.unexpectedNull("otp", "otp", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checked in field order, so when several keys are absent the error names the first of
        // them; for example, {"otp":"1"} fails naming email.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        if (dialingCode == null) {
            throw Util.missingProperty("dialingCode", "dialingCode", reader)
        }
        if (phoneNumber == null) {
            throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
        }
        if (otp == null) {
            throw Util.missingProperty("otp", "otp", reader)
        }
        return SignUpVerifyOtpRequest(
            email = email,
            dialingCode = dialingCode,
            phoneNumber = phoneNumber,
            otp = otp
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpVerifyOtpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("dialingCode")
        stringAdapter.toJson(writer, value_.dialingCode)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }
}
