/*
 * Converts CreditCardListRequest to and from JSON, with four nullable strings and two non-null
 * booleans. fromJson records each key it reads by clearing a bit in a mask. When all six keys are
 * present, it calls the primary constructor. Otherwise it calls the reflective defaults
 * constructor, cached in constructorRef, so that absent keys take their declared defaults. toJson
 * always writes all six keys in one fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditCardListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardListRequest>() {
    /**
     * Index order (0 CustomerId through 5 IncludeName) must stay aligned with the when branches
     * and the mask bits 1 to 32.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CustomerId", "AccessToken",
        "UserId", "Username", "ShowAll", "IncludeName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "customerId")

    /**
     * A single primitive boolean adapter is shared by ShowAll and IncludeName.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "showAll")

    @Volatile
    private var constructorRef: Constructor<CreditCardListRequest>? = null

    override fun fromJson(reader: JsonReader): CreditCardListRequest {
        var customerId: String? = null
        var accessToken: String? = null
        var userId: String? = null
        var username: String? = null
        // The booleans are nullable locals that start at false; when a key is absent, the matching
        // mask bit makes the constructor ignore this value.
        var showAll: Boolean? = false
        var includeName: Boolean? = false
        reader.beginObject()
        // Bits still set mark properties absent from the JSON, which then take their defaults
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A JSON null for ShowAll throws a data exception here instead of falling back
                    // to false.
                    showAll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showAll",
                        "ShowAll", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    // IncludeName is handled the same way: a present null is an error, while an
                    // absent key means the default.
                    includeName = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includeName",
                        "IncludeName", reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, so every key was seen. JSON that has only
        // ShowAll gives -1 & ~16 = -17 and takes the reflective path.
        if (mask == -64) {
            return CreditCardListRequest(
                customerId,
                accessToken,
                userId,
                username,
                showAll!!,
                includeName!!
            )
        }
        // Looks up the synthetic constructor with the six property types followed by an int mask
        // and a marker argument.
        val localConstructor: Constructor<CreditCardListRequest> =
            this.constructorRef ?: CreditCardListRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // The booleans are boxed for the reflective call; mask tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(
            customerId,
            accessToken,
            userId,
            username,
            showAll,
            includeName,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCardListRequest?) {
        // Null input throws; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CustomerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("AccessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("UserId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("Username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("ShowAll")
        booleanAdapter.toJson(writer, value_.showAll)
        writer.name("IncludeName")
        booleanAdapter.toJson(writer, value_.includeName)
        writer.endObject()
    }

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(CreditCardListRequest)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreditCardListRequest").append(')')
    }
}
