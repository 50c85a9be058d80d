/*
 * Converts ActivationKeyRequest to and from a JSON object with one optional email field. Reading
 * records in a mask whether email was present and skips unknown names with their values. The
 * object is then built either directly or through a cached default-argument constructor. Writing
 * emits the email name with its value.
 */
package com.lannotix.sso.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivationKeyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationKeyRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile private var constructorRef: Constructor<ActivationKeyRequest>? = null

    override fun fromJson(reader: JsonReader): ActivationKeyRequest {
        var email: String? = null
        // Bit 0 set means email has not appeared in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means email was read, even as JSON null, so the value is passed straight through;
        // {"email":null} takes this path.
        return if (mask == -2) {
            ActivationKeyRequest(
                email
            )
        } else {
            // For an object without email (mask -1), the default-argument constructor applies the
            // declared default of null; it is looked up once and cached in constructorRef.
            val localConstructor = constructorRef ?: ActivationKeyRequest::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            localConstructor.newInstance(
                email, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivationKeyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivationKeyRequest)"
    }
}
