/*
 * Maps ShowAll to and from JSON objects with Moshi. All five properties are strings, so one String
 * adapter handles every field. fromJson records each key it reads in a bitmask. It uses that mask
 * to choose between the direct constructor and a reflectively found default-argument constructor
 * cached in a volatile field. toJson writes the five keys in declaration order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowAllJsonAdapter(moshi: Moshi) : JsonAdapter<ShowAll>() {

    /**
     * Each name's position is the index selectName returns and matches the branch numbers in
     * fromJson; for example, iconPNG is index 4 and bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryTextWeb", "categoryTextMobile", "icon",
        "label", "iconPNG"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "categoryTextWeb"
    )

    @Volatile
    private var constructor: Constructor<ShowAll>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShowAll)"

    override fun fromJson(reader: JsonReader): ShowAll {
        var categoryTextWeb: String? = null
        var categoryTextMobile: String? = null
        var icon: String? = null
        var label: String? = null
        var iconPNG: String? = null
        // Each key read clears its bit, and a bit left set marks a property for which the
        // constructor should use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categoryTextWeb = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    categoryTextMobile = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    label = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    iconPNG = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 equals ~0x1F, the state after all five keys were read.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            return ShowAll(
                categoryTextWeb, categoryTextMobile, icon, label, iconPNG
            )
        } else {
            // Example: with only label and icon present, mask0 = -1 & ~4 & ~8 = 0xFFFFFFF3. So
            // categoryTextWeb, categoryTextMobile and iconPNG fall back to their null defaults.
            // The marker argument is passed as null.
            val localConstructor: Constructor<ShowAll>? = this.constructor
            val constructor: Constructor<ShowAll> = localConstructor ?: ShowAll::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructor = it }
            return constructor.newInstance(
                categoryTextWeb, categoryTextMobile, icon, label,
                iconPNG, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShowAll?) {
        // Writing null throws instead of emitting JSON null; wrap with nullSafe() to get that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryTextWeb")
        stringAdapter.toJson(writer, value_?.categoryTextWeb)
        writer.name("categoryTextMobile")
        stringAdapter.toJson(writer, value_?.categoryTextMobile)
        writer.name("icon")
        stringAdapter.toJson(writer, value_?.icon)
        writer.name("label")
        stringAdapter.toJson(writer, value_?.label)
        writer.name("iconPNG")
        stringAdapter.toJson(writer, value_?.iconPNG)
        writer.endObject()
    }

}
