/*
 * Reads and writes Weight as a JSON object with keys bold, medium, regular and semiBold, all
 * through one String adapter. fromJson accepts keys in any order, skips unknown ones and clears
 * one mask bit per property read; if all four appear it calls the plain constructor, otherwise a
 * reflective default-argument constructor looked up once and cached in a volatile field. toJson
 * writes all four names in fixed order and rejects a null Weight.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Weight>() {
    /**
     * Option index i matches branch i in fromJson and mask bit value 1 shl i.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bold", "medium", "regular", "semiBold")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bold")

    @Volatile
    private var cachedConstructor: Constructor<Weight>? = null

    override fun fromJson(reader: JsonReader): Weight {
        var bold: String? = null
        var medium: String? = null
        var regular: String? = null
        var semiBold: String? = null
        reader.beginObject()
        // Bits still set mark properties missing from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit, so the property counts as present with
                    // value null.
                    bold = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    medium = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    regular = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    semiBold = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 has only the low four bits clear, meaning every key was seen. For
        // {"bold":"a","regular":"b"} the mask is -1 and not 1 and not 4, which is -6, so the else
        // branch runs.
        if (mask == -16) {
            return Weight(
                bold = bold,
                medium = medium,
                regular = regular,
                semiBold = semiBold
            )
        } else {
            val localConstructor: Constructor<Weight>? = this.cachedConstructor
            val constructor: Constructor<Weight> =
                localConstructor ?: Weight::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }
            // Set bits 1 and 3 in -6 make medium and semiBold take their defaults; the trailing
            // null fills the marker parameter.
            return constructor.newInstance(
                bold,
                medium,
                regular,
                semiBold,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Weight?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bold")
        stringAdapter.toJson(writer, value.bold)
        writer.name("medium")
        stringAdapter.toJson(writer, value.medium)
        writer.name("regular")
        stringAdapter.toJson(writer, value.regular)
        writer.name("semiBold")
        stringAdapter.toJson(writer, value.semiBold)
        writer.endObject()
    }

    /**
     * 28 is the exact result length: 21 prefix characters, six for Weight and one paren.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Weight").append(')')
    }
}
