/*
 * Converts between a SegmentLeg and a JSON object keyed ETA, ETD, sta and std. fromJson takes the
 * keys in any order, skips unknown ones and records in a bit mask which of the four it saw. toJson
 * writes all four keys in a fixed order. If any key is missing, the Kotlin defaults constructor is
 * found by reflection once and then cached.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SegmentLegJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentLeg>() {

    /**
     * Index order here sets the branch numbers in fromJson, from 0 for ETA to 3 for std.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ETA", "ETD", "sta", "std")

    /**
     * One nullable String adapter serves all four keys, since every property is String?.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "eta"
        )

    /**
     * Cached defaults constructor; concurrent first calls may each look it up, and the last write
     * is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SegmentLeg>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SegmentLeg {
        reader.beginObject()

        // Starts with every bit set; each key read clears its own bit, so a set bit among the low
        // four marks a parameter that must take its default.
        var mask = -1
        var eta: String? = null
        var etd: String? = null
        var sta: String? = null
        var std: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eta = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    etd = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    sta = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    std = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All fields were read: the primary constructor can be used directly
        return if (mask == 0xFFFFFFF0.toInt()) {
            SegmentLeg(eta, etd, sta, std)
        } else {
            // Example: only ETA and sta present gives mask 0xFFFFFFFA, so bits 0x2 and 0x8 make
            // etd and std fall back to null.
            val ctor = constructorRef ?: run {
                SegmentLeg::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // The trailing null fills the marker parameter that the defaults constructor expects
            // after the mask.
            ctor.newInstance(
                eta,
                etd,
                sta,
                std,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SegmentLeg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("ETA")
        stringAdapter.toJson(writer, value_.eta)

        writer.name("ETD")
        stringAdapter.toJson(writer, value_.etd)

        writer.name("sta")
        stringAdapter.toJson(writer, value_.sta)

        writer.name("std")
        stringAdapter.toJson(writer, value_.std)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(SegmentLeg)") }
}
