/*
 * Converts ForgotPasswordRequest to and from a JSON object with one required email key. fromJson
 * skips unknown keys and throws on an explicit null. After the object ends it throws again if
 * email never appeared. toJson writes just that key.
 */
package com.lannotix.sso.remote.forgotpassword.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ForgotPasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ForgotPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ForgotPasswordRequest {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            if (selectName != -1) {
                if (selectName == 0) {
                    // A repeated email key overwrites the earlier value, so the last one wins.
                    email =
                        emailAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("email", "email", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // This check runs only after endObject, so {} raises a missing-property error rather than
        // an unexpected-null one.
        val localEmail =
            email ?: throw Util.missingProperty("email", "email", reader)
        return ForgotPasswordRequest(
            localEmail,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForgotPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ForgotPasswordRequest)"
}
