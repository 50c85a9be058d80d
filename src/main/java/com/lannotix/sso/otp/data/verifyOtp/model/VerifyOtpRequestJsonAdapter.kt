/*
 * Converts VerifyOtpRequest to and from a JSON object that holds seven string keys, all of them
 * required and non-null. fromJson collects each key into a nullable local in any order, skips
 * unknown keys, and builds the request once the object closes. toJson writes the same seven keys
 * in declaration order through one shared string adapter.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import t5.HashCombiner

@Suppress(
    "DEPRECATION",
    "unused",
    "OVERRIDE_DEPRECATION",
    "DeprecatedCallableAddReplaceWith",
    "RedundantExplicitType",
    "LocalVariableName",
)
class VerifyOtpRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyOtpRequest>() {
    /**
     * The indices 0 to 6 that selectName returns follow this key order and must stay aligned with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dialingCode", "phoneNumber", "otp", "firstName", "lastName",
            "gender", "state")

    /**
     * One adapter serves all seven properties because each of them is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
            HashCombiner.adapterFor(moshi, String::class.java, "dialingCode", "adapter(...)")

    public override fun fromJson(reader: JsonReader): VerifyOtpRequest {
        var dialingCode: String? = null
        var phoneNumber: String? = null
        var otp: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a key throws JsonDataException naming the property
                    // as soon as it is read, and the other six branches follow the same rule; a
                    // repeated key overwrites the earlier value.
                    dialingCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialingCode",
                            "dialingCode", reader)
                }
                1 -> {
                    phoneNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                            "phoneNumber", reader)
                }
                2 -> {
                    otp = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)
                }
                3 -> {
                    firstName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                            "firstName", reader)
                }
                4 -> {
                    lastName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName",
                            reader)
                }
                5 -> {
                    gender = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
                            reader)
                }
                6 -> {
                    state = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
            }
        }
        // endObject runs before any validation, so missing keys are reported only after the whole
        // object has been consumed.
        reader.endObject()
        // A key that never appeared leaves its local null, so construction fails through
        // missingProperty at the first absent key in parameter order; for example, omitting both
        // otp and state reports otp.
        return VerifyOtpRequest(
                dialingCode = dialingCode ?: throw Util.missingProperty("dialingCode", "dialingCode", reader),
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader)
                )
    }

    /**
     * A null request is rejected before anything is written, so the writer is left untouched.
     */
    public override fun toJson(writer: JsonWriter, value_: VerifyOtpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, in the same order as options, since none of the properties
        // can be null.
        writer.beginObject()
        writer.name("dialingCode")
        this.stringAdapter.toJson(writer, value_.dialingCode)
        writer.name("phoneNumber")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("otp")
        this.stringAdapter.toJson(writer, value_.otp)
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        this.stringAdapter.toJson(writer, value_.gender)
        writer.name("state")
        this.stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    public override fun toString(): String = HashCombiner.sizedString(38, "GeneratedJsonAdapter(VerifyOtpRequest)", "toString(...)")
}
