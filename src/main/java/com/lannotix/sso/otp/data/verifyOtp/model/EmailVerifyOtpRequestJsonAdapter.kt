/*
 * Converts EmailVerifyOtpRequest to and from JSON with Moshi, using one String adapter for all
 * five fields. Reading matches each key against a fixed options table, keeps the last value seen
 * per field and skips unknown keys. It fails on a null or absent field. Writing emits all five
 * keys in a fixed order.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailVerifyOtpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailVerifyOtpRequest>()
{
    
    /**
     * Positions here are the indices selectName returns, so the when branches in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of(
        "username",
        "password",
        "dialingCode",
        "phoneNumber",
        "otp")
    
    /**
     * One shared adapter reads and writes every field, since all five are Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userName")
    
    override fun fromJson(reader: JsonReader): EmailVerifyOtpRequest
    {
            // Null means the key has not been read yet; these are checked after the loop.
            var userName0: String? = null
            var password0: String? = null
            var dialingCode0: String? = null
            var phoneNumber0: String? = null
            var otp0: String? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(this.options))
            {
                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                {
                    // An explicit JSON null is rejected here, separately from an absent key; a
                    // repeated key overwrites the earlier value.
                    userName0 = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userName",
                    "username", reader)
                }
                1 ->
                {
                    password0 = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password",
                    "password", reader)
                }
                2 ->
                {
                    dialingCode0 = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dialingCode",
                    "dialingCode", reader)
                }
                3 ->
                {
                    phoneNumber0 = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phoneNumber",
                    "phoneNumber", reader)
                }
                4 ->
                {
                    otp0 = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("otp",
                    "otp", reader)
                }
            }
        }
        reader.endObject()
        // Any field still null means its key never appeared, so missingProperty is thrown naming
        // both the property and the JSON key.
        return EmailVerifyOtpRequest(
            userName = userName0 ?: throw
                Util.missingProperty("userName", "username", reader),
            password = password0 ?: throw
                Util.missingProperty("password", "password", reader),
            dialingCode = dialingCode0 ?: throw
                Util.missingProperty("dialingCode", "dialingCode", reader),
            phoneNumber = phoneNumber0 ?: throw
                Util.missingProperty("phoneNumber", "phoneNumber", reader),
            otp = otp0 ?: throw
                Util.missingProperty("otp", "otp", reader)
        )
    }
    
    /**
     * Null input throws; callers that need nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EmailVerifyOtpRequest?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The field is written as "username" to match the key fromJson reads.
        writer.name("username")
        this.stringAdapter.toJson(writer, value_.userName)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("dialingCode")
        this.stringAdapter.toJson(writer, value_.dialingCode)
        writer.name("phoneNumber")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("otp")
        this.stringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }
    
    override fun toString(): String
    {
        // 43 is the exact length of the appended text.
        return StringBuilder(43).append("GeneratedJsonAdapter(EmailVerifyOtpRequest)").toString()
    }
}
