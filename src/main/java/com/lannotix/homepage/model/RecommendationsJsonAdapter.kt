/*
 * Reads and writes Recommendations as a flat JSON object of six string properties, and one shared
 * String adapter handles every value. fromJson walks the object's keys, skips unknown ones and
 * clears one mask bit for each known key it reads. If all six keys were seen it calls the normal
 * constructor; otherwise it calls the cached reflective defaults constructor with the mask, so
 * each missing property takes its declared default of null. toJson always emits all six keys in a
 * fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for converting between JSON data and Recommendations objects.
 */
class RecommendationsJsonAdapter(moshi: Moshi) : JsonAdapter<Recommendations>() {
    /**
     * The position of each name is the index selectName returns, and it must match the when
     * branches below, from 0 for subTitleColor to 5 for title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subTitleColor",
        "widgetName",
        "titleColor",
        "widgetID",
        "subTitle",
        "title",
    )
    /**
     * One String adapter serves all six properties, since each of them has the same String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subTitleColor",
    )

    // Cached synthetic constructor used when some fields are missing from the JSON
    @Volatile
    private var cachedConstructor: Constructor<Recommendations>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(Recommendations)")
    }

    override fun fromJson(reader: JsonReader): Recommendations {
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5: String? = null
        var result6: String? = null
        // The mask starts as -1 with every bit set. Branch i clears bit i, with 1, 2, 4, 8, 0x10
        // and 0x20 standing for the six properties in option order. Bits that stay set mark
        // properties the defaults constructor fills with their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so skipName must run before
                    // skipValue. Otherwise the reader would be left positioned on the name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result1 = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    result2 = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    result3 = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    result4 = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    result5 = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    result6 = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 has only the low six bits clear, meaning every key was read. For example, JSON with
        // only widgetID and title gives -1 minus 8 minus 32, which is -41. That takes the else
        // branch, and the four missing properties default to null.
        if (mask == -64) {
            return Recommendations(
                subTitleColor = result1,
                widgetName = result2,
                titleColor = result3,
                widgetID = result4,
                subTitle = result5,
                title = result6,
            )
        } else {
            // The lookup runs once, and the result is then reused from the @Volatile field. Racing
            // first calls may each look it up before one of them stores it.
            val localConstructor = cachedConstructor ?: Recommendations::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // The arguments follow the declared parameter order, then the mask, then null for the
            // marker slot.
            return localConstructor.newInstance(
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws, and callers are pointed to nullSafe. Every key is written on each call,
     * in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: Recommendations?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("subTitleColor")
        stringAdapter.toJson(writer, value_.subTitleColor)
        writer.name("widgetName")
        stringAdapter.toJson(writer, value_.widgetName)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value_.titleColor)
        writer.name("widgetID")
        stringAdapter.toJson(writer, value_.widgetID)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
