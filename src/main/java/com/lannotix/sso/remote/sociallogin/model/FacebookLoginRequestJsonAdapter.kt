/*
 * Converts FacebookLoginRequest to and from JSON and requires facebookAuthToken and optIn2FA to be
 * present and non-null. fromJson records in a bit mask which optional keys appeared. When both
 * status and dvToken were read, it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor through reflection, so the absent values take their declared
 * defaults. That constructor is looked up once and cached in constructorRef.
 */
package com.lannotix.sso.remote.sociallogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacebookLoginRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FacebookLoginRequest>() {
    /**
     * Positions 0 to 3 are the selectName results that the when branches in fromJson switch on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("facebookAuthToken", "optIn2FA", "status", "dvToken")
    private val facebookAuthTokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "facebookAuthToken")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "optIn2FA")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FacebookLoginRequest>? = null

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(FacebookLoginRequest)") }

    override fun fromJson(reader: JsonReader): FacebookLoginRequest {
        var schObject: String? = null
        var boolean: Boolean? = null
        var schString: String? = null
        var schString2: String? = null

        // Starts with all bits set, meaning each parameter that has a default should use it; bit 2
        // stands for status and bit 3 for dvToken.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while an absent key is only
                // caught after the loop by missingProperty.
                0 -> schObject = facebookAuthTokenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "facebookAuthToken", "facebookAuthToken", reader
                    )

                1 -> boolean = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "optIn2FA", "optIn2FA", reader
                    )

                2 -> {
                    schString = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask = mask and (4.inv())
                }

                3 -> {
                    schString2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both optional keys present, -1 with bits 2 and 3 cleared is -13, so all
        // four values are passed directly.
        if (mask == -13) {
            return FacebookLoginRequest(
                schObject
                    ?: throw Util.missingProperty("facebookAuthToken", "facebookAuthToken", reader),
                boolean ?: throw Util.missingProperty("optIn2FA", "optIn2FA", reader),
                schString,
                schString2,
            )
        }
        // The volatile field is read once into a local, so the null check and the call use the
        // same reference.
        var constructorLocal = constructorRef
        if (constructorLocal == null) {
            constructorLocal = FacebookLoginRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        }
        // The mask tells the synthetic constructor which parameters to default, and the trailing
        // null fills the DefaultConstructorMarker slot. Example: if only status was sent, the mask
        // is -5, so dvToken gets its default.
        return constructorLocal.newInstance(
            schObject
                ?: throw Util.missingProperty("facebookAuthToken", "facebookAuthToken", reader),
            boolean ?: throw Util.missingProperty("optIn2FA", "optIn2FA", reader),
            schString,
            schString2,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FacebookLoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facebookAuthToken")
        facebookAuthTokenAdapter.toJson(writer, value_.facebookAuthToken)
        writer.name("optIn2FA")
        booleanAdapter.toJson(writer, value_.optIn2FA)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("dvToken")
        nullableStringAdapter.toJson(writer, value_.dvToken)
        writer.endObject()
    }
}
