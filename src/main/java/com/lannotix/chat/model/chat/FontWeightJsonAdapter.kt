/*
 * Converts FontWeight between JSON objects and instances for Moshi. fromJson matches keys against
 * options, reads each value with one shared String adapter and clears one bit in mask0 for each
 * property read. The mask then chooses between the plain constructor and a cached reflective one
 * that fills unread properties from their defaults. toJson writes all four properties in a fixed
 * order.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FontWeightJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FontWeight>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "bold",
        "medium",
        "regular",
        "semiBold"
    )

    /**
     * One nullable String adapter serves all four properties, although it is requested under the
     * name bold.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bold"
    )

    @Volatile
    private var constructorCache: Constructor<FontWeight>? = null

    /**
     * 32 is the length of GeneratedJsonAdapter(FontWeight).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
            .append("FontWeight")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): FontWeight {
        var bold: String? = null
        var medium: String? = null
        var regular: String? = null
        var semiBold: String? = null
        // Bits 0 to 3 track bold, medium, regular and semiBold; each read clears its bit, and a
        // JSON null still counts as read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and clearing the same bit again
                    // changes nothing.
                    bold = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    medium = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    regular = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    semiBold = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // When all four are read, -1 with its low four bits cleared is 0xfffffff0, so every value
        // goes straight to the constructor.
        if (mask0 == 0xfffffff0.toInt()) {
            return FontWeight(
                bold = bold,
                medium = medium,
                regular = regular,
                semiBold = semiBold
            )
        } else {
            // Example: with only bold and regular present the mask is 0xfffffffa; bits 1 and 3
            // stay set, so medium and semiBold take their declared default, null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FontWeight> = this.constructorCache ?:
            FontWeight::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            return localConstructor.newInstance(
                bold,
                medium,
                regular,
                semiBold,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FontWeight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No bit tracking is needed on writing: each property is written in options order, null
        // ones included.
        writer.beginObject()
        writer.name("bold")
        stringAdapter.toJson(writer, value_.bold)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("regular")
        stringAdapter.toJson(writer, value_.regular)
        writer.name("semiBold")
        stringAdapter.toJson(writer, value_.semiBold)
        writer.endObject()
    }
}
