/*
 * Converts Tile to and from JSON, mapping avatarConnection by its property name and the other
 * fields by the keys listed in options. fromJson tracks the keys it has seen in a seven-bit mask.
 * When any key is missing, it builds the tile through the cached Kotlin default-argument
 * constructor, so omitted fields keep their defaults. toJson writes every key in the same order as
 * options.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TileJsonAdapter(moshi: Moshi) : JsonAdapter<Tile>() {
    /**
     * Positions 0 to 6 select the when branches below and the mask bits cleared there, so adding a
     * key means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatarConnection", "description",
        "label", "label_color", "bg_color", "on_click_url", "title"
    )
    private val nullableAvatarConnectionAdapter: JsonAdapter<AvatarConnection?> = moshi.adapter(
        AvatarConnection::class.java, emptySet(), "avatarConnection"
    )
    /**
     * One adapter serves all six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )
    @Volatile
    private var constructorCache: Constructor<Tile>? = null

    override fun fromJson(reader: JsonReader): Tile {
        // Starts with every bit set; bit 0 stands for avatarConnection, up to bit 6 for title.
        var mask = -1
        var avatarConnection: AvatarConnection? = null
        var description: String? = null
        var label: String? = null
        var labelColor: String? = null
        var bgColor: String? = null
        var onClickUrl: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avatarConnection = nullableAvatarConnectionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    labelColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    bgColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    onClickUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with its seven low bits cleared, meaning every key appeared. Example:
        // JSON with only label and bg_color clears bits 2 and 4, giving 0xffffffeb, so the
        // reflective path runs with the other five bits set.
        if (mask == 0xffffff80.toInt()) {
            return Tile(avatarConnection, description, label, labelColor, bgColor, onClickUrl, title)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Tile> = this.constructorCache ?: Tile::class.java.getDeclaredConstructor(
                AvatarConnection::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            return localConstructor.newInstance(
                avatarConnection, description, label, labelColor, bgColor, onClickUrl, title,
                mask, null
            )
        }
    }

    /**
     * Throws for a null tile instead of writing JSON null; callers that need nulls must use a
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Tile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("avatarConnection")
            nullableAvatarConnectionAdapter.toJson(writer, value_.avatarConnection)
            writer.name("description")
            nullableStringAdapter.toJson(writer, value_.description)
            writer.name("label")
            nullableStringAdapter.toJson(writer, value_.label)
            writer.name("label_color")
            nullableStringAdapter.toJson(writer, value_.labelColor)
            writer.name("bg_color")
            nullableStringAdapter.toJson(writer, value_.bgColor)
            writer.name("on_click_url")
            nullableStringAdapter.toJson(writer, value_.onClickUrl)
            writer.name("title")
            nullableStringAdapter.toJson(writer, value_.title)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Tile)"
    }
}
