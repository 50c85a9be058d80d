/*
 * Converts EstimateDelivery to and from a JSON object with the keys maxBy and minBy. fromJson
 * records in a bit mask which keys appeared. When both appeared it calls the constructor directly;
 * otherwise it uses the Kotlin default-argument constructor, found by reflection and cached.
 * toJson always writes both keys, maxBy first.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EstimateDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<EstimateDelivery>() {

    private val options: JsonReader.Options = JsonReader.Options.of("maxBy", "minBy")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType, setOf<Annotation>(), "maxBy")

    @Volatile
    private var constructorRef: Constructor<EstimateDelivery>? = null

    override fun fromJson(reader: JsonReader): EstimateDelivery {
        var maxBy: Long? = null
        var minBy: Long? = null
        // Bit 0 stands for maxBy and bit 1 for minBy, and a set bit means that key was absent. For
        // example, if only maxBy appears, the mask becomes -1 and ~1 = -2.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; unknown keys
            // are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxBy = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    minBy = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared: every property was read, so no defaults are needed
        if (mask == -4) {
            return EstimateDelivery(maxBy, minBy)
        } else {
            // The constructor is looked up on the first object that is missing a key, then kept in
            // the volatile field for later calls.
            val localConstructor: Constructor<EstimateDelivery>? = this.constructorRef
                ?: EstimateDelivery::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                    also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters take their defaults, and
            // the trailing null fills its marker parameter.
            return (localConstructor!!.newInstance(maxBy, minBy, mask,
                null)
                    as EstimateDelivery)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EstimateDelivery?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxBy")
        this.nullableLongAdapter.toJson(writer, value_.maxBy)
        writer.name("minBy")
        this.nullableLongAdapter.toJson(writer, value_.minBy)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(38) {
                append("GeneratedJsonAdapter(").append("EstimateDelivery").append(')')
            }
}
