/*
 * Converts between JSON objects and Headline values with Moshi. fromJson reads the title and
 * titleColor keys through one nullable-string adapter, skips any other key and tracks the keys it
 * finds in a bitmask. With both keys present it uses the plain constructor. Otherwise it uses a
 * cached reflective default-argument constructor that receives the mask. toJson writes both keys
 * back.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeadlineJsonAdapter(moshi: Moshi) : JsonAdapter<Headline>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "titleColor")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    @Volatile private var constructorRef: Constructor<Headline>? = null

    override fun fromJson(reader: JsonReader): Headline {
        var title: String? = null
        var titleColor: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name stays unread after selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    titleColor = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Only bits 0 and 1 track properties. Example: a body holding just a title leaves mask
        // 0xfffffffd, so titleColor comes from its null default through the reflective
        // constructor.
        if (mask == 0xfffffffc.toInt()) {
            return Headline(title, titleColor);
        }
        val localConstructor =
                constructorRef ?: Headline::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

        // The arguments are the two values, the mask, and null for the marker parameter.
        val instance = localConstructor.newInstance(title, titleColor, mask, null)

        return instance

    }

    override fun toJson(writer: JsonWriter, value_: Headline?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value_.titleColor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Headline" + ")"
    }
}
