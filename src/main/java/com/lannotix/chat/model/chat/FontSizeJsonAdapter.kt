/*
 * Converts FontSize between JSON objects and instances for Moshi. fromJson matches each key
 * against options, reads its value with the adapter for its type and keeps the results in locals.
 * It then builds a FontSize either directly or through a reflective constructor, chosen by the
 * bitmask mask0; that constructor is looked up once and kept in constructorCache. toJson writes
 * the five properties in a fixed order through the same adapters, which are built once from the
 * Moshi instance passed in.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FontSizeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FontSize>() {

    /**
     * selectName returns the index of the matched key in this list, and the when in fromJson
     * relies on that order: 0 is id through 4 is isSelected, and -1 means no match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "value",
        "avatarSize",
        "isSelected"
    )

    /**
     * Although typed non-null, this adapter can still yield null for a JSON null, so fromJson
     * checks the result itself.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Shared by value and avatarSize, both read and written as boxed nullable Ints.
     */
    private val valueAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "value"
    )

    private val isSelectedAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isSelected"
    )

    @Volatile
    private var constructorCache: Constructor<FontSize>? = null

    /**
     * 30 is the exact length of GeneratedJsonAdapter(FontSize): 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
            .append("FontSize")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): FontSize {
        var id: String? = null
        var name: String? = null
        var value: Int? = null
        var avatarSize: Int? = null
        var isSelected: Boolean? = null
        // Starts with all 32 bits set; a branch that clears a bit records that the field was read,
        // and the final value picks the construction path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values so the loop can move on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id fails here; an absent id fails later, at construction.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> name = nameAdapter.fromJson(reader)
                2 -> value = valueAdapter.fromJson(reader)
                3 -> avatarSize = valueAdapter.fromJson(reader)
                4 -> {
                    isSelected = isSelectedAdapter.fromJson(reader)
                    // Only this branch clears a bit, bit 4 (value 16): -1 and 0xffffffef gives
                    // 0xffffffef.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // True only when isSelected was read, in which case the plain constructor is used.
        if (mask0 == 0xffffffef.toInt()) {
            return FontSize(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                value = value,
                avatarSize = avatarSize,
                isSelected = isSelected
            )
        } else {
            // Otherwise the synthetic constructor takes the five values, mask0 and a marker; each
            // set bit in the mask tells it to fill that parameter from its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FontSize> = this.constructorCache ?:
            FontSize::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // missingProperty is thrown before newInstance runs when id never appeared.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                value,
                avatarSize,
                isSelected,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FontSize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property goes through its adapter in this order, null ones included; how a null is
        // emitted is left to the writer.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("avatarSize")
        valueAdapter.toJson(writer, value_.avatarSize)
        writer.name("isSelected")
        isSelectedAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
