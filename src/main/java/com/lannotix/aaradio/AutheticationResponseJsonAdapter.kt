/*
 * Converts AutheticationResponse to and from a JSON object with keys statusCode, statusMessage and
 * data, sharing one nullable string adapter for all three. fromJson records in a bitmask which
 * keys appeared, then picks either the primary constructor or a reflectively found, cached
 * defaults constructor. toJson writes the keys in that fixed order and rejects a null value.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AutheticationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AutheticationResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("statusCode", "statusMessage", "data")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "statusCode")

    @Volatile
    private var constructorRef: Constructor<AutheticationResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AutheticationResponse)"

    override fun fromJson(reader: JsonReader): AutheticationResponse {
        var statusCode: String? = null
        var statusMessage: String? = null
        var data: String? = null
        // All bits start set, and reading a key clears its bit: statusCode bit 0, statusMessage
        // bit 1, data bit 2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statusCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    statusMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // With all three keys seen, the mask is -1 with its low three bits cleared, 0xfffffff8.
        // For example, missing data leaves bit 2 set, giving 0xfffffffc, which takes the
        // reflective path.
        if (mask == 0xfffffff8.toInt()) {
            return AutheticationResponse(statusCode, statusMessage, data)
        } else {
            // The lookup result is stored in the volatile field, so later calls reuse it;
            // concurrent first calls may each look it up.
            val localConstructor: Constructor<AutheticationResponse> =
                this.constructorRef ?: AutheticationResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set bits in the mask tell this constructor which parameters get their declared
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                statusCode,
                statusMessage,
                data,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AutheticationResponse?,
    ) {
        // Null is rejected rather than written; nullSafe() wraps the adapter to accept it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statusCode")
        nullableStringAdapter.toJson(writer, value.statusCode)
        writer.name("statusMessage")
        nullableStringAdapter.toJson(writer, value.statusMessage)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
