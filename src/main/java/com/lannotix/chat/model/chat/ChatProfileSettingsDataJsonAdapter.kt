/*
 * Converts ChatProfileSettingsData to and from JSON with Moshi. Each object key is matched to an
 * index in options, and its value goes to a per-field adapter taken from the Moshi instance.
 * Unlike the response adapter, every field here is optional. fromJson builds the object from
 * whatever keys it found, and toJson always writes all six names in a fixed order.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [ChatProfileSettingsData]
 */
class ChatProfileSettingsDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatProfileSettingsData>() {

    /**
     * Each name's position is the index selectName returns. Reordering this list requires
     * reordering the when branches in fromJson to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "theme", "readReceiptStatus",
        "chatWallpaper", "landingPageWallpaper", "fontFamily", "fontSize"
    )

    val themeAdapter: JsonAdapter<ChatProfileSettingsTheme?> = moshi.adapter(ChatProfileSettingsTheme::class.java, setOf(), "theme")

    val readReceiptStatusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "readReceiptStatus")

    val chatWallpaperAdapter: JsonAdapter<ChatProfileSettingsWallpaper?> = moshi.adapter(ChatProfileSettingsWallpaper::class.java, setOf(), "chatWallpaper")

    val landingPageWallpaperAdapter: JsonAdapter<ChatLandingPageWallpaper?> = moshi.adapter(ChatLandingPageWallpaper::class.java, setOf(), "landingPageWallpaper")

    val fontFamilyAdapter: JsonAdapter<FontFamilyData?> = moshi.adapter(FontFamilyData::class.java, setOf(), "fontFamily")

    val fontSizeAdapter: JsonAdapter<FontSize?> = moshi.adapter(FontSize::class.java, setOf(), "fontSize")

    /**
     * Each local starts null and is overwritten only when its key appears. An object holding only
     * theme yields data whose other five fields are null, and a key repeated in the input keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): ChatProfileSettingsData {
        var theme: ChatProfileSettingsTheme? = null
        var readReceiptStatus: String? = null
        var chatWallpaper: ChatProfileSettingsWallpaper? = null
        var landingPageWallpaper: ChatLandingPageWallpaper? = null
        var fontFamily: FontFamilyData? = null
        var fontSize: FontSize? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check is made in these branches, so whatever a field adapter returns,
                // including null, is stored as is.
                0 -> theme = themeAdapter.fromJson(reader)
                1 -> readReceiptStatus = readReceiptStatusAdapter.fromJson(reader)
                2 -> chatWallpaper = chatWallpaperAdapter.fromJson(reader)
                3 -> landingPageWallpaper = landingPageWallpaperAdapter.fromJson(reader)
                4 -> fontFamily = fontFamilyAdapter.fromJson(reader)
                5 -> fontSize = fontSizeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed. skipName consumes the unrecognized key and skipValue
                    // consumes its whole value, nested objects included, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatProfileSettingsData(
            theme = theme,
            readReceiptStatus = readReceiptStatus,
            chatWallpaper = chatWallpaper,
            landingPageWallpaper = landingPageWallpaper,
            fontFamily = fontFamily,
            fontSize = fontSize
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatProfileSettingsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even when a value is null. Whether a null field actually
        // appears in the output is left to the writer's null-serialization setting.
        writer.beginObject()
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("readReceiptStatus")
        readReceiptStatusAdapter.toJson(writer, value.readReceiptStatus)
        writer.name("chatWallpaper")
        chatWallpaperAdapter.toJson(writer, value.chatWallpaper)
        writer.name("landingPageWallpaper")
        landingPageWallpaperAdapter.toJson(writer, value.landingPageWallpaper)
        writer.name("fontFamily")
        fontFamilyAdapter.toJson(writer, value.fontFamily)
        writer.name("fontSize")
        fontSizeAdapter.toJson(writer, value.fontSize)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length: 21 prefix characters, 23 for the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("ChatProfileSettingsData")
        append(')')
    }
}
