/*
 * Reads and writes FirstSlot as a JSON object with the keys date, time_from and time_to. fromJson
 * walks the object and sends each known key to one shared nullable String adapter, skipping
 * unknown keys and recording the keys it saw in a bit mask. toJson always writes all three keys in
 * a fixed order. When an object lacks keys, a reflective constructor that fills in defaults is
 * looked up once and then cached.
 */
package com.lannotix.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FirstSlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirstSlot>() {
    /**
     * The key order fixes the indices that selectName returns: 0 is date, 1 is time_from and 2 is
     * time_to, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "time_from", "time_to")

    /**
     * One nullable String adapter serves all three properties, so a JSON null yields a null
     * property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "date")!!

    /**
     * The capacity of 31 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("FirstSlot").append(')')
    }

    override fun fromJson(reader: JsonReader): FirstSlot {
        // Each property read clears its bit; remaining set bits select constructor defaults.
        var mask0 = -1
        var date: String? = null
        var timeFrom: String? = null
        var timeTo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    timeFrom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    timeTo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // If JSON has only date, mask0 ends as -2, not -8, so the default-filling constructor runs
        // and timeFrom and timeTo stay null. If a key repeats, its later value overwrites the
        // earlier one.
        if (mask0 == (1.inv() and 2.inv() and 4.inv())) {
            return FirstSlot(date, timeFrom, timeTo)
        } else {
            val localConstructor: Constructor<FirstSlot> = this.constructorRef ?:
            FirstSlot::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(date, timeFrom, timeTo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FirstSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("time_from")
        stringAdapter.toJson(writer, value.timeFrom)
        writer.name("time_to")
        stringAdapter.toJson(writer, value.timeTo)
        writer.endObject()
    }

    /**
     * The constructor is looked up on the first partial read and then reused; concurrent first
     * calls may each look it up, and any result is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<FirstSlot>? = null
}
