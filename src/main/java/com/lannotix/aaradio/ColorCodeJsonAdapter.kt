/*
 * Converts ColorCode to and from a JSON object with keys rgb and hex. The rgb value goes through
 * Moshi's adapter for RGB, and hex goes through a nullable string adapter. A bitmask of the keys
 * seen chooses between the primary constructor and a cached defaults constructor.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ColorCodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ColorCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rgb", "hex")
    private val nullableRGBAdapter: JsonAdapter<RGB?> =
        moshi.adapter(RGB::class.java, emptySet(), "rgb")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hex")

    @Volatile
    private var constructorRef: Constructor<ColorCode>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ColorCode)"

    override fun fromJson(reader: JsonReader): ColorCode {
        var rgb: RGB? = null
        var hex: String? = null
        // Bit 0 clears when rgb is read, and bit 1 clears when hex is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rgb = nullableRGBAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    hex = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both keys seen leaves 0xfffffffc. An object with only hex keeps bit 0 set, giving
        // 0xfffffffd, so the defaults constructor fills rgb.
        if (mask == 0xfffffffc.toInt()) {
            return ColorCode(rgb, hex)
        } else {
            // The parameters are the two fields, the int mask and the marker type; the first
            // successful lookup is kept for reuse.
            val localConstructor: Constructor<ColorCode> =
                this.constructorRef ?: ColorCode::class.java.getDeclaredConstructor(
                    RGB::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which fields to default, and null goes to the marker
            // slot.
            return localConstructor.newInstance(
                rgb,
                hex,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ColorCode?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in fixed order, rgb then hex, each value through its own field's adapter.
        writer.beginObject()
        writer.name("rgb")
        nullableRGBAdapter.toJson(writer, value.rgb)
        writer.name("hex")
        nullableStringAdapter.toJson(writer, value.hex)
        writer.endObject()
    }
}
