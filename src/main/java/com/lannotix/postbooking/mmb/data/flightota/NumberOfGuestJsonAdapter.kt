/*
 * Reads and writes NumberOfGuest as a JSON object with the nullable integer keys "child" and
 * "adult". Unknown keys are skipped, and each known key clears its bit in a mask. A mask of zero
 * allows the plain constructor call. Any missing key routes through a cached reflective
 * constructor that fills in the defaults. toJson emits both keys, so null counts are passed on to
 * the writer.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [NumberOfGuest].
 */
class NumberOfGuestJsonAdapter(moshi: Moshi) : JsonAdapter<NumberOfGuest>() {

    private val options            = JsonReader.Options.of("child", "adult")
    /**
     * The boxed Integer type lets this adapter read and write null, which an adapter for primitive
     * int could not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "child")

    @Volatile private var constructorRef: Constructor<NumberOfGuest>? = null

    override fun fromJson(reader: JsonReader): NumberOfGuest {
        var child: Int? = null
        var adult: Int? = null
        // A set bit marks a property absent from the JSON; the synthetic constructor gives it its default.
        var mask = 0b11

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { child = nullableIntAdapter.fromJson(reader); mask = mask and 0b01.inv() }
                1 -> { adult = nullableIntAdapter.fromJson(reader); mask = mask and 0b10.inv() }
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return if (mask == 0) {
            NumberOfGuest(child = child, adult = adult)
        } else {
            // Parameter types must match the JVM signature exactly: a boxed Integer for each Int?
            // property, a primitive int for the mask, then the marker; any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val ctor = constructorRef ?: NumberOfGuest::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Example: {"adult":2} leaves mask 0b01, so child gets its default null and adult is
            // 2.
            ctor.newInstance(child, adult, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NumberOfGuest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("child"); nullableIntAdapter.toJson(writer, value_.child)
        writer.name("adult"); nullableIntAdapter.toJson(writer, value_.adult)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NumberOfGuest)"
}
