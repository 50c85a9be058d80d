/*
 * Converts Seat to and from a JSON object with six keys. It uses a String adapter for five fields
 * and a Boolean adapter for isAutoAssigned. fromJson reads keys in any order, skips unknown ones
 * and clears one mask bit per key seen. If all six keys were seen, it calls the plain constructor;
 * otherwise it calls Kotlin's default-argument constructor through reflection, so missing fields
 * get their defaults. toJson writes all six names in a fixed order, and the cached constructor is
 * the only state shared between calls.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeatJsonAdapter(moshi: Moshi) : JsonAdapter<Seat>() {

    /**
     * The branch numbers 0 to 5 in fromJson are positions in this list, so reordering it changes
     * which field each key fills. Keys must match exactly, including case, so "amount" would be
     * skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Amount", "CompartmentDesignator", "isAutoAssigned", "PassengerNumber", "SeatType", "UnitDesignator")

            private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "amount")
        /**
         * The boxed Boolean class is used so that the adapter type and the constructor parameter
         * both allow null.
         */
        private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAutoAssigned")


    @Volatile
    private var constructor: Constructor<Seat>? = null

    override fun fromJson(reader: JsonReader): Seat {
        var amount: String? = null
        var compartmentDesignator: String? = null
        var isAutoAssigned: Boolean? = null
        var passengerNumber: String? = null
        var seatType: String? = null
        var unitDesignator: String? = null
        // The bits 1, 2, 4, 8, 0x10 and 0x20 belong to the six fields in constructor order. A
        // key's bit is cleared whenever the key appears, even if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    compartmentDesignator = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isAutoAssigned = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    passengerNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    seatType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    unitDesignator = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // A key outside the six known names is dropped with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 equals ~63, which means all six bits are cleared. If a response holds only Amount
        // and SeatType, the mask is -1 & ~1 & ~0x10 = -18. That value takes the reflective path,
        // and the four remaining fields fall back to null.
        return if (mask0 == -64) {
            Seat(
                amount = amount,
                compartmentDesignator = compartmentDesignator,
                isAutoAssigned = isAutoAssigned,
                passengerNumber = passengerNumber,
                seatType = seatType,
                unitDesignator = unitDesignator
            )
        } else {
            // The parameter list must match Seat's default-argument constructor: the six field
            // types in order, with a boxed Boolean, then the int mask and the marker.
            val localConstructor: Constructor<Seat> = this.constructor ?: Seat::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            localConstructor.newInstance(
                amount,
                compartmentDesignator,
                isAutoAssigned,
                passengerNumber,
                seatType,
                unitDesignator,
                mask0,
                 /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Seat?) {
        // A null Seat throws here; nullable output needs the nullSafe wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including nulls. Whether a null field's name appears depends on
        // the writer's null setting.
        writer.beginObject()
        writer.name("Amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("CompartmentDesignator")
        stringAdapter.toJson(writer, value_.compartmentDesignator)
        writer.name("isAutoAssigned")
        booleanAdapter.toJson(writer, value_.isAutoAssigned)
        writer.name("PassengerNumber")
        stringAdapter.toJson(writer, value_.passengerNumber)
        writer.name("SeatType")
        stringAdapter.toJson(writer, value_.seatType)
        writer.name("UnitDesignator")
        stringAdapter.toJson(writer, value_.unitDesignator)
        writer.endObject()
    }

    /**
     * A capacity of 26 equals the output length: 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Seat").append(')')
    }
}
