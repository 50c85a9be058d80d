/*
 * Reads and writes TelteZoErrorResponse as a JSON object with the keys code, user, token, error
 * and errors, using separate adapters for the Int, the Strings and the String list. fromJson
 * clears one mask bit per key it meets, skips unknown keys, and builds the result directly only
 * when all five keys appeared. Otherwise it calls a reflectively found defaults constructor,
 * cached in a volatile field, so absent fields fall back to their declared defaults. toJson always
 * writes all five keys in the same fixed order.
 */
package com.lannotix.teltezo.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TelteZoErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TelteZoErrorResponse>() {
    /**
     * Indices 0 to 4 follow this name order and match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "user", "token", "error", "errors")

    /**
     * The boxed Integer type lets a JSON null, or an absent key, leave code null instead of
     * requiring a number.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "user")

    /**
     * A parameterized List<String> type is built so Moshi knows the element type; a raw List class
     * would not carry it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "errors")

    @Volatile
    private var cachedConstructor: Constructor<TelteZoErrorResponse>? = null

    override fun fromJson(reader: JsonReader): TelteZoErrorResponse {
        var code: Int? = null
        var user: String? = null
        var token: String? = null
        var error: String? = null
        var errors: List<String>? = null
        // Bits 0x1 through 0x10 stand for code, user, token, error and errors in that order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    user = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    token = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    error = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    errors = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the five low bits cleared; a body of only {"error":"x"} clears just 0x8,
        // giving 0xfffffff7, which takes the reflective branch.
        if (mask0 == 0xffffffe0.toInt()) {
            return TelteZoErrorResponse(
                code = code,
                user = user,
                token = token,
                error = error,
                errors = errors
            )
        } else {
            // The parameter types must match the defaults constructor exactly: boxed Integer for
            // code, raw List because of erasure, then the int mask and the marker.
            val localConstructor: Constructor<TelteZoErrorResponse> = this.cachedConstructor ?:
                    TelteZoErrorResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                code,
                user,
                token,
                error,
                errors,
                mask0,
                null
            )
        }
    }

    /**
     * The adapter rejects a null value itself; nullSafe() is what lets nullable values be written.
     */
    override fun toJson(writer: JsonWriter, value_: TelteZoErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        integerAdapter.toJson(writer, value_.code)
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("errors")
        // The errors list is written through the same list adapter that reads it, so the element
        // type stays String.
        listOfStringAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the exact length of "GeneratedJsonAdapter(TelteZoErrorResponse)".
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("TelteZoErrorResponse").append(')')
        }
    }
}
