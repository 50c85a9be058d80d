/*
 * Reads and writes SSOErrorResponse with Moshi by matching keys against a fixed options table
 * instead of using reflection. fromJson walks a single JSON object and hands each known key to a
 * typed delegate adapter. It skips keys it does not know. toJson writes the same five keys in a
 * fixed order.
 */
package com.lannotix.sso.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SSOErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SSOErrorResponse>() {
    /**
     * selectName returns a key's position in this list, so the branch numbers in fromJson must
     * stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("failedLoginAttempt", "code", "message", "deleteScheduledAt", "email")
    /**
     * Boxed Integer and Long types (javaObjectType) let these delegates return null for the
     * nullable fields; stringAdapter is shared by code, message and email.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "failedLoginAttempt")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "deleteScheduledAt")
    override fun fromJson(reader: JsonReader): SSOErrorResponse {
        reader.beginObject()
        var failedLoginAttempt: Int? = null
        var code: String? = null
        var message: String? = null
        var deleteScheduledAt: Long? = null
        var email: String? = null
        // A key absent from the JSON leaves its local at null, and a repeated key overwrites the
        // earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    failedLoginAttempt = (integerAdapter.fromJson(reader))
                }
                1 -> {
                    code = (stringAdapter.fromJson(reader))
                }
                2 -> {
                    message = (stringAdapter.fromJson(reader))
                }
                3 -> {
                    deleteScheduledAt = (longAdapter.fromJson(reader))
                }
                4 -> {
                    email = (stringAdapter.fromJson(reader))
                }
                -1 -> {
                    // For an unrecognized key, both the name and the value are consumed, so the
                    // reader is positioned at the next key and the loop keeps going.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a response with all five fields null.
        return SSOErrorResponse(failedLoginAttempt, code, message, deleteScheduledAt, email)
    }

    override fun toJson(writer: JsonWriter, value: SSOErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failedLoginAttempt")
        integerAdapter.toJson(writer, value.failedLoginAttempt)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("deleteScheduledAt")
        longAdapter.toJson(writer, value.deleteScheduledAt)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(SSOErrorResponse)", so the builder never has
     * to grow.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("SSOErrorResponse")
        append(')')
    }
}
