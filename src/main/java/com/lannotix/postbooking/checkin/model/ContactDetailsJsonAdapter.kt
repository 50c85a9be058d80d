/*
 * Converts ContactDetails to and from a JSON object with Moshi. fromJson reads each key into a
 * local and clears that field's bit in a mask. The mask then decides between the plain constructor
 * and a defaults constructor found by reflection. toJson writes the six fields back in a fixed
 * order. Both delegate adapters and the cached constructor are reused across calls.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ContactDetails>() {
    /**
     * The order of keys here fixes the indexes that selectName returns, so each when branch number
     * must match its position in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobilePhone", "phoneNumberVerified", "postalCode", "dialingCode", "state", "city")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mobilePhone")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "phoneNumberVerified")

    /**
     * Looked up by reflection on first need and then reused; volatile makes the stored value
     * visible to other threads, and a race only repeats the lookup.
     */
    @field:Volatile
    private var cachedConstructor: Constructor<ContactDetails>? = null

    override fun fromJson(reader: JsonReader): ContactDetails {
        var mobilePhone: String? = null
        var phoneNumberVerified: Boolean? = null
        var postalCode: String? = null
        var dialingCode: String? = null
        var state: String? = null
        var city: String? = null
        // Starts with every bit set; bit n is cleared once key n is read, so a bit still set means
        // that parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value skipped, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mobilePhone = stringAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    phoneNumberVerified = booleanAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    dialingCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x0008.inv()
                }
                4 -> {
                    state = stringAdapter.fromJson(reader)
                    mask = mask and 0x0010.inv()
                }
                5 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 0x0020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys were seen, so the
        // ordinary constructor receives every value.
        return if (mask == 0xffffffc0.toInt()) {
            ContactDetails(
                    mobilePhone,
                    phoneNumberVerified,
                    postalCode,
                    dialingCode,
                    state,
                    city
            )
        } else {
            // The synthetic constructor takes the six values plus the mask and a marker, and each
            // set bit selects a default. With only mobilePhone and city read, mask is 0xffffffde,
            // so the four middle fields fall back to null.
            val localConstructor: Constructor<ContactDetails> = this.cachedConstructor
                    ?: ContactDetails::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                    mobilePhone,
                    phoneNumberVerified,
                    postalCode,
                    dialingCode,
                    state,
                    city,
                    mask,
                    null
            )
        }
    }

    /**
     * A null value throws here. Every key is written even when its field is null, though the
     * writer's serializeNulls setting decides whether null entries reach the output.
     */
    override fun toJson(writer: JsonWriter, value_: ContactDetails?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobilePhone")
        stringAdapter.toJson(writer, value_.mobilePhone)
        writer.name("phoneNumberVerified")
        booleanAdapter.toJson(writer, value_.phoneNumberVerified)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("dialingCode")
        stringAdapter.toJson(writer, value_.dialingCode)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ContactDetails)") }
}
