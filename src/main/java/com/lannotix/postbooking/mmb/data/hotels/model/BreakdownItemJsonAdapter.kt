/*
 * Reads and writes BreakdownItem values as JSON objects with the keys "amount", "name" and "type"
 * through Moshi. fromJson walks the object once. It stores each known key's value in a local and
 * clears that key's bit in mask0, and it skips unknown keys. When all three keys were seen it
 * calls the primary constructor. Otherwise it reflectively calls Kotlin's default-argument
 * constructor, passing mask0 so that absent properties take their declared defaults. toJson always
 * writes the three keys in the same order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BreakdownItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BreakdownItem>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this order, and they must match the
     * when branches in fromJson and the mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "name", "type")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * One adapter serves both "name" and "type"; the "name" argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The reflective constructor lookup is done on first need and cached here. Concurrent first
     * calls may each look it up, and the volatile write makes the stored one visible to later
     * calls.
     */
    @Volatile
    private var constructorRef: Constructor<BreakdownItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BreakdownItem)"

    override fun fromJson(reader: JsonReader): BreakdownItem {
        reader.beginObject()
        var amount: Double? = null
        var name: String? = null
        var type: String? = null
        // Every bit starts set, and a set bit means "use the default". If only "amount" is
        // present, mask0 ends as -1 and not 1, which is -2, so name and type take their defaults.
        // An explicit JSON null still clears the bit, so that property becomes null rather than
        // its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value skipped to keep the reader
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, which means every key appeared and no default is
        // needed.
        if (mask0 == -8) {
            return BreakdownItem(
                amount = amount,
                name = name,
                type = type,
            )
        }
        // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
        val localConstructorRef: Constructor<BreakdownItem> =
            constructorRef ?: BreakdownItem::class.java
                .getDeclaredConstructor(
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // The arguments are the three properties in constructor order, then the mask, then null
        // for the marker parameter.
        return localConstructorRef.newInstance(amount, name, type, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BreakdownItem?,
    ) {
        // A null value throws instead of writing JSON null; callers wrap the adapter in nullSafe()
        // to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
