/*
 * Maps Conversion to and from a JSON object with the keys "amount" and "percentage" through Moshi.
 * fromJson reads the keys in any order and clears bit 1 or 2 of mask0 for each key it meets. It
 * uses the primary constructor when both keys were present, and otherwise the cached reflective
 * default-argument constructor with the mask. toJson writes both keys in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Conversion>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "percentage")

    /**
     * Both Double? properties share this adapter; "amount" only labels the lookup.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * This holds the reflective constructor once it has been looked up, so later partial objects
     * skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Conversion>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Conversion)"

    /**
     * A null Conversion throws here rather than writing JSON null; nullSafe() handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: Conversion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("percentage")
        nullableDoubleAdapter.toJson(writer, value_.percentage)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Conversion {
        reader.beginObject()
        var amount: Double? = null
        var percentage: Double? = null
        // If only "percentage" is present, mask0 ends as -3, so bit 1 stays set and amount takes
        // its default of null.
        var mask0 = -1

        while (reader.hasNext()) {
            // The branch order differs from options, but each branch index still matches its key's
            // position in options.
            when (reader.selectName(options)) {
                0 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    percentage = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -4 means both bits were cleared, so both keys appeared.
        if (mask0 == -4) {
            return Conversion(
                amount = amount,
                percentage = percentage,
            )
        }
        // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
        val localConstructorRef: Constructor<Conversion> =
            constructorRef ?: Conversion::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // This passes the mask as the defaults bitmap and null for the marker parameter, matching
        // the parameter list above.
        return localConstructorRef.newInstance(amount, percentage, mask0, null)
    }
}
