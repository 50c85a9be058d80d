/*
 * Converts Fee to and from a JSON object with the keys totalAmount and breakdown, using Moshi
 * sub-adapters for a nullable Double and a nullable list. fromJson reads the object once and keeps
 * a bitmask of which keys appeared. If both appeared it calls the Fee constructor directly;
 * otherwise it goes through a reflective constructor that is looked up once and cached in a
 * volatile field shared by all calls. toJson writes both names every time.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Fee>() {
    /**
     * The order of these names sets the indexes that selectName returns, so reordering them
     * changes which branch below handles each key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "totalAmount",
            "breakdown",
        )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "totalAmount",
        )
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(),
            "breakdown",
        )

    /**
     * Written at most once per lookup; if two threads race, both do the same lookup and either
     * result works.
     */
    @Volatile
    private var constructorRef: Constructor<Fee>? = null

    override fun fromJson(reader: JsonReader): Fee {
        var totalAmount: Double? = null
        var breakdown: List<Any?>? = null
        // Every bit starts set, and each key found clears its own bit: bit 0 for totalAmount and
        // bit 1 for breakdown.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    breakdown = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are dropped along with their whole value, so extra fields from
                    // the server do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, which means both keys were present, so the
        // constructor can be called directly.
        if (mask0 == -4) {
            return Fee(
                totalAmount = totalAmount,
                breakdown = breakdown,
            )
        }
        // Some fields were absent: go through the defaults constructor so Fee's default values apply
        val localConstructor: Constructor<Fee> =
            this.constructorRef
                ?: Fee::class.java
                    .getDeclaredConstructor(
                        Double::class.javaObjectType,
                        List::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // Bits still set in the mask mark the absent fields. For example, if only totalAmount was
        // present the mask is -2, so breakdown gets its default. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(totalAmount, breakdown, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Fee?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("breakdown")
        nullableListOfNullableAnyAdapter.toJson(writer, value_.breakdown)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Fee)"
}
