/*
 * Converts LoggedInUserOtpRequest to and from JSON with Moshi, sharing one String adapter across
 * its three fields. Reading maps keys through an options table to branch indices and skips unknown
 * keys. It throws on null or absent fields. Writing emits the three keys in declaration order.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoggedInUserOtpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoggedInUserOtpRequest>()
{
    
    /**
     * Index order must match the 0, 1, 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of("dialingCode", "mobilePhone", "otp")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "dialingCode")
    
    override fun fromJson(reader: JsonReader): LoggedInUserOtpRequest
    {
            // Each stays null until its key is read.
            var dialingCode0: String? = null
            var mobilePhone0: String? = null
            var otp0: String? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            // Returns -1 for any key not in options; an extra "username" key, for example, is
            // skipped together with its value.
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
                    // An explicit null throws unexpectedNull; a duplicate key keeps the last
                    // value.
                    dialingCode0 = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dialingCode", "dialingCode", reader)
                }
                1 ->
                {
                    mobilePhone0 = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mobilePhone", "mobilePhone", reader)
                }
                2 ->
                {
                    otp0 = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("otp", "otp", reader)
                }
            }
        }
        reader.endObject()
        // A field that was never seen throws missingProperty here, after the whole object has been
        // consumed.
        return LoggedInUserOtpRequest(
            dialingCode = dialingCode0 ?: throw
                Util.missingProperty("dialingCode", "dialingCode", reader),
            mobilePhone = mobilePhone0 ?: throw
                Util.missingProperty("mobilePhone", "mobilePhone", reader),
            otp = otp0 ?: throw
                Util.missingProperty("otp", "otp", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: LoggedInUserOtpRequest?)
    {
        // Null input throws rather than writing a JSON null.
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dialingCode")
        this.stringAdapter.toJson(writer, value_.dialingCode)
        writer.name("mobilePhone")
        this.stringAdapter.toJson(writer, value_.mobilePhone)
        writer.name("otp")
        this.stringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }
    
    override fun toString(): String
    {
        // 44 equals the length of the appended text.
        return StringBuilder(44).append("GeneratedJsonAdapter(LoggedInUserOtpRequest)").toString()
    }
}
