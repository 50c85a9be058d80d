/*
 * Converts CreditCardDeleteRequest to and from a JSON object with five string keys. fromJson
 * matches each key against the options table and clears one bit of a mask for every property it
 * reads. It then calls the primary constructor directly when all five keys were seen, or otherwise
 * calls the Kotlin defaults constructor, found by reflection and cached in constructorRef. toJson
 * writes the same five keys in a fixed order through the one shared string adapter.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditCardDeleteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardDeleteRequest>() {
    /**
     * The order of these names fixes the indexes that selectName returns (0 CustomerId through 4
     * VirtualNo), and the when branches and mask bits depend on that order. Keys must match these
     * spellings exactly, or they are skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CustomerId", "AccessToken",
        "UserId", "Username", "VirtualNo")

    /**
     * One nullable string adapter serves all five properties, so a JSON null is read as null
     * rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "customerId")

    @Volatile
    private var constructorRef: Constructor<CreditCardDeleteRequest>? = null

    override fun fromJson(reader: JsonReader): CreditCardDeleteRequest {
        var customerId: String? = null
        var accessToken: String? = null
        var userId: String? = null
        var username: String? = null
        var virtualNo: String? = null
        reader.beginObject()
        // Bits still set mark properties absent from the JSON, which then take their defaults
        var mask = -1
        // A key that appears twice is read twice, and the later value wins; the mask bit stays
        // cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key has both its name and its value skipped, so extra fields
                    // are ignored.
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
                    virtualNo = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, meaning every key was present. For example,
        // JSON with only CustomerId and VirtualNo leaves mask = -1 & ~1 & ~16 = -18, which takes
        // the reflective path.
        if (mask == -32) {
            return CreditCardDeleteRequest(
                customerId,
                accessToken,
                userId,
                username,
                virtualNo
            )
        }
        // Matches the synthetic constructor that takes the five strings plus an int mask and a
        // marker argument; the lookup happens once and is then reused.
        val localConstructor: Constructor<CreditCardDeleteRequest> =
            this.constructorRef ?: CreditCardDeleteRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // Each set bit in mask makes the constructor use that property's default instead of the
        // passed null; the marker argument is null.
        return localConstructor.newInstance(
            customerId,
            accessToken,
            userId,
            username,
            virtualNo,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCardDeleteRequest?) {
        // Null input is rejected here, so nullable writes need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null property becomes a JSON null or is dropped, depending on the writer's
        // serializeNulls setting.
        writer.name("CustomerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("AccessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("UserId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("Username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("VirtualNo")
        stringAdapter.toJson(writer, value_.virtualNo)
        writer.endObject()
    }

    /**
     * 45 is the exact length of "GeneratedJsonAdapter(CreditCardDeleteRequest)".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CreditCardDeleteRequest").append(')')
    }
}
