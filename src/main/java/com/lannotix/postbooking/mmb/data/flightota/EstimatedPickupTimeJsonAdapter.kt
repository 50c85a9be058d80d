/*
 * Converts EstimatedPickupTime to and from a JSON object with the keys max and min. While reading,
 * a bit mask records which keys appeared. If both did, the constructor is called directly;
 * otherwise the reflective default-argument constructor is used, and it is cached after the first
 * lookup. Writing always emits max and then min.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EstimatedPickupTimeJsonAdapter(moshi: Moshi) : JsonAdapter<EstimatedPickupTime>() {

    private val options: JsonReader.Options = JsonReader.Options.of("max", "min")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType, setOf<Annotation>(), "max")

    @Volatile
    private var constructorRef: Constructor<EstimatedPickupTime>? = null

    override fun fromJson(reader: JsonReader): EstimatedPickupTime {
        var max: Long? = null
        var min: Long? = null
        // Bit 0 tracks max and bit 1 tracks min, and a bit stays set while its key is missing. If
        // only min appears, the mask becomes -1 and ~2 = -3, so the reflective path is taken.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value; 0 and 1 are indexes
            // into options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    max = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    min = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared: every property was read, so no defaults are needed
        if (mask == -4) {
            return EstimatedPickupTime(max, min)
        } else {
            // The constructor is resolved lazily on the first partial object and stored in the
            // volatile field.
            val localConstructor: Constructor<EstimatedPickupTime>? = this.constructorRef
                ?: EstimatedPickupTime::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                    also { this.constructorRef = it }
            // Set bits in the mask make the synthetic constructor apply the defaults for those
            // parameters; the final null is its marker argument.
            return (localConstructor!!.newInstance(max, min, mask,
                null)
                    as EstimatedPickupTime)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EstimatedPickupTime?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max")
        this.nullableLongAdapter.toJson(writer, value_.max)
        writer.name("min")
        this.nullableLongAdapter.toJson(writer, value_.min)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(41) {
                append("GeneratedJsonAdapter(").append("EstimatedPickupTime").append(')')
            }
}
