/*
 * Converts a ChatSettingsListings object to and from a JSON object with five keys, passing each
 * key's value to a Moshi adapter for its list or string type. fromJson accepts the keys in any
 * order, matches them by index against the options table, and leaves any key that is missing as
 * null. toJson always writes the same five names in a fixed order. The element adapters are looked
 * up once, from the Moshi instance given to the constructor.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatSettingsListingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatSettingsListings>() {
    /**
     * The order of these names sets the indices that selectName returns in fromJson, so reordering
     * them means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customChannelWallpapers",
            "themes", "fontFamilies", "fontSizes", "readReceiptStatus")

    /**
     * Each list adapter is resolved once with no qualifier annotations, and then reused for every
     * read and write of its field.
     */
    private val nullableListOfChatProfileSettingsWallpaperAdapter:
            JsonAdapter<List<ChatProfileSettingsWallpaper>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ChatProfileSettingsWallpaper::class.java), emptySet(), "customChannelWallpapers")

    private val nullableListOfChatProfileSettingsThemeAdapter:
            JsonAdapter<List<ChatProfileSettingsTheme>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ChatProfileSettingsTheme::class.java), emptySet(), "themes")

    private val nullableListOfFontFamilyDataAdapter: JsonAdapter<List<FontFamilyData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FontFamilyData::class.java),
            emptySet(), "fontFamilies")

    private val nullableListOfFontSizeAdapter: JsonAdapter<List<FontSize>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FontSize::class.java),
            emptySet(), "fontSizes")

    /**
     * Used only for readReceiptStatus; a JSON null gives a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "readReceiptStatus")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatSettingsListings)"
    }

    /**
     * Every field starts as null, so a missing key and an explicit JSON null give the same result.
     * For example, {"themes":[]} yields an empty themes list with the other four fields null. If a
     * key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): ChatSettingsListings {
        var customChannelWallpapers: List<ChatProfileSettingsWallpaper>? = null
        var themes: List<ChatProfileSettingsTheme>? = null
        var fontFamilies: List<FontFamilyData>? = null
        var fontSizes: List<FontSize>? = null
        var readReceiptStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 to 4), or -1 when the name is
            // not in the table.
            when (reader.selectName(options)) {
                0 -> customChannelWallpapers =
                        nullableListOfChatProfileSettingsWallpaperAdapter.fromJson(reader)
                1 -> themes = nullableListOfChatProfileSettingsThemeAdapter.fromJson(reader)
                2 -> fontFamilies = nullableListOfFontFamilyDataAdapter.fromJson(reader)
                3 -> fontSizes = nullableListOfFontSizeAdapter.fromJson(reader)
                4 -> readReceiptStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop continues at the next name.
                    reader.skipValue()
                }
            }
        }
        // The reader must be at an object; beginObject throws on any other token, and endObject
        // closes the object after its last name.
        reader.endObject()
        return ChatSettingsListings(
            customChannelWallpapers = customChannelWallpapers,
            themes = themes,
            fontFamilies = fontFamilies,
            fontSizes = fontSizes,
            readReceiptStatus = readReceiptStatus
        )
    }

    /**
     * Only non-null values are accepted here, and writing a null throws. Output order is fixed and
     * does not depend on the order the input was read in.
     */
    override fun toJson(writer: JsonWriter, value_: ChatSettingsListings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customChannelWallpapers")
        nullableListOfChatProfileSettingsWallpaperAdapter.toJson(writer,
                value_.customChannelWallpapers)
        writer.name("themes")
        nullableListOfChatProfileSettingsThemeAdapter.toJson(writer, value_.themes)
        writer.name("fontFamilies")
        nullableListOfFontFamilyDataAdapter.toJson(writer, value_.fontFamilies)
        writer.name("fontSizes")
        nullableListOfFontSizeAdapter.toJson(writer, value_.fontSizes)
        writer.name("readReceiptStatus")
        nullableStringAdapter.toJson(writer, value_.readReceiptStatus)
        writer.endObject()
    }
}
