/*
 * Converts SignUpModelResponse to and from a JSON object whose only recognized key is "id". It
 * reads and writes the value with Moshi's nullable string adapter. fromJson notes in a bit mask
 * whether "id" appeared. If it did, the plain constructor is called; if not, the synthetic
 * defaults constructor is found by reflection, cached, and given the mask so the declared default
 * is used. toJson writes the "id" key even when its value is null.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpModelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpModelResponse>() {
    /**
     * Index in this list is what selectName returns.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<SignUpModelResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SignUpModelResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SignUpModelResponse {
        var id: String? = null
        // Each cleared bit marks a property read from JSON; -2 means "id" was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return SignUpModelResponse(id)
        } else {
            // Reached when "id" was absent; mask -1 tells the constructor to use the default.
            val localConstructor: Constructor<SignUpModelResponse> =
                this.constructorRef ?: SignUpModelResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignUpModelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
