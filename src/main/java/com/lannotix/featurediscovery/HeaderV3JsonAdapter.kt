/*
 * Maps a JSON object to and from HeaderV3 using the keys description, title, tooltip and
 * tooltip_text. fromJson records in a bit mask which keys it read. When any key is missing, it
 * builds the object through a reflected constructor that takes that mask and is cached in
 * constructorRef. toJson writes all four keys in a fixed order. One String adapter serves the
 * three text keys, and a Boolean adapter serves tooltip.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeaderV3JsonAdapter(moshi: Moshi) : JsonAdapter<HeaderV3>() {
    /**
     * The position in this list is what selectName returns, so it must match the when branches in
     * fromJson: 0 description, 1 title, 2 tooltip, 3 tooltip_text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "title",
        "tooltip",
        "tooltip_text"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "tooltip"
    )

    /**
     * Volatile so that a constructor stored by one thread is visible to others; concurrent first
     * calls may each look it up, and the last one stored is the one reused.
     */
    @Volatile
    private var constructorRef: Constructor<HeaderV3>? = null

    /**
     * 30 is the exact length: 21 characters of prefix, 8 for HeaderV3 and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HeaderV3").append(')')
    }

    override fun fromJson(reader: JsonReader): HeaderV3 {
        var description: String? = null
        var title: String? = null
        var tooltip: Boolean? = null
        var tooltipText: String? = null
        // All 32 bits start set and each key read clears its own bit, so any of the low four still
        // set marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value and its bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    description = stringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so null is passed
                    // instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    tooltip = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    tooltipText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits are clear. For example, an object with only title gives
        // 0xfffffffd, so bits 0, 2 and 3 stay set and those three fields take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return HeaderV3(
                description = description,
                title = title,
                tooltip = tooltip,
                tooltipText = tooltipText
            )
        }
        // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
        val localConstructor: Constructor<HeaderV3> = constructorRef ?: HeaderV3::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(description, title, tooltip, tooltipText, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: HeaderV3?) {
        if (value_ == null) {
            // A null top-level value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tooltip")
        booleanAdapter.toJson(writer, value_.tooltip)
        writer.name("tooltip_text")
        stringAdapter.toJson(writer, value_.tooltipText)
        writer.endObject()
    }
}
