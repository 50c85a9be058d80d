/*
 * Reads and writes Passenger as a JSON object through Moshi. fromJson walks the object's keys and
 * matches each one against a fixed options list. It decodes each value with a shared per-type
 * adapter and clears that key's bit in a mask. The mask then picks either the primary constructor
 * or a cached reflective constructor that fills in defaults. toJson writes the same eight keys in
 * the same order as the options list. The per-type adapters are built once from the given Moshi
 * and reused on every call.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PassengerJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<Passenger>() {
    /**
     * Each name's index here is the branch number that selectName returns in fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "age",
            "checkinStatus",
            "hasBlockedSSR",
            "hasInfant",
            "ictsStatus",
            "id",
            "isYptaSSR",
            "passengerNumber",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "age",
        )

    /**
     * One String adapter serves checkinStatus, id and passengerNumber.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "checkinStatus",
        )

    /**
     * Shared by all three Boolean fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasBlockedSSR",
        )

    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "ictsStatus",
        )

    /**
     * Lazily cached default-filling constructor. It is volatile so that a reference stored by one
     * thread is visible to others; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Passenger>? = null

    override fun fromJson(reader: JsonReader): Passenger {
        var age: Int? = null
        var checkinStatus: String? = null
        var hasBlockedSSR: Boolean? = null
        var hasInfant: Boolean? = null
        var ictsStatus: Any? = null
        var id: String? = null
        var isYptaSSR: Boolean? = null
        var passengerNumber: String? = null

        reader.beginObject()

        // All bits start set, and each key that is read clears its own bit. A bit still set among
        // the low eight means that property was absent.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    age = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    checkinStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    hasBlockedSSR = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    hasInfant = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    ictsStatus = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    isYptaSSR = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    passengerNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }

        reader.endObject()

        // The low eight bits are all cleared only when every key appeared: -1 with bits 1 through
        // 128 cleared is -256, so the plain constructor is enough.
        return if (mask == -256.toInt()) {
            Passenger(
                age = age,
                checkinStatus = checkinStatus,
                hasBlockedSSR = hasBlockedSSR,
                hasInfant = hasInfant,
                ictsStatus = ictsStatus,
                id = id,
                isYptaSSR = isYptaSSR,
                passengerNumber = passengerNumber,
            )
        } else {
            // Example: if only age and id are present, the mask is -1 & ~1 & ~32 = -34. The six
            // bits still set tell this constructor to use those parameters' defaults. The trailing
            // primitive int takes the mask, and the marker slot takes null.
            val localConstructor =
                constructorRef
                    ?: Passenger::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Any::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }

            localConstructor.newInstance(
                age,
                checkinStatus,
                hasBlockedSSR,
                hasInfant,
                ictsStatus,
                id,
                isYptaSSR,
                passengerNumber,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Passenger?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order; whether null values appear in the output is left
        // to the writer's settings.
        writer.beginObject()
        writer.name("age")
        nullableIntAdapter.toJson(writer, value_.age)
        writer.name("checkinStatus")
        nullableStringAdapter.toJson(writer, value_.checkinStatus)
        writer.name("hasBlockedSSR")
        nullableBooleanAdapter.toJson(writer, value_.hasBlockedSSR)
        writer.name("hasInfant")
        nullableBooleanAdapter.toJson(writer, value_.hasInfant)
        writer.name("ictsStatus")
        nullableAnyAdapter.toJson(writer, value_.ictsStatus)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isYptaSSR")
        nullableBooleanAdapter.toJson(writer, value_.isYptaSSR)
        writer.name("passengerNumber")
        nullableStringAdapter.toJson(writer, value_.passengerNumber)
        writer.endObject()
    }

    /**
     * Capacity 31 only presizes the builder for this fixed label.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(")
            append("Passenger")
            append(')')
        }
}
