/*
 * Converts GeneralWallpaperData between JSON objects and instances for Moshi. fromJson reads
 * message and status with a shared String adapter and data with the adapter Moshi supplies for
 * ChatProfileSettingsWallpaper, and mask0 tracks which optional strings were read. After the loop,
 * data must be present, and the mask picks either the plain constructor or a cached reflective one
 * that fills unread strings from their defaults. toJson writes the three properties in a fixed
 * order.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GeneralWallpaperDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeneralWallpaperData>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "status",
        "data"
    )

    /**
     * Shared by message and status, despite being requested under the name message.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    private val wallpaperAdapter: JsonAdapter<ChatProfileSettingsWallpaper> = moshi.adapter(
        ChatProfileSettingsWallpaper::class.java,
        emptySet(),
        "data"
    )

    @Volatile
    private var constructorCache: Constructor<GeneralWallpaperData>? = null

    /**
     * 42 is the length of GeneratedJsonAdapter(GeneralWallpaperData).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
            .append("GeneralWallpaperData")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): GeneralWallpaperData {
        var message: String? = null
        var status: String? = null
        var data_: ChatProfileSettingsWallpaper? = null
        // Only bits 0 (message) and 1 (status) are tracked; data is required, so it has no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // An explicit JSON null for data fails here, naming the Kotlin property data_ and
                // the JSON key data; an absent key fails at construction instead.
                2 -> data_ = wallpaperAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )
            }
        }
        reader.endObject()
        // When both strings are read, -1 with bits 0 and 1 cleared is 0xfffffffc.
        if (mask0 == 0xfffffffc.toInt()) {
            return GeneralWallpaperData(
                message = message,
                status = status,
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
            )
        } else {
            // Example: a body with only status and data leaves 0xfffffffe; bit 0 stays set, so
            // message takes its default, null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GeneralWallpaperData> = this.constructorCache ?:
            GeneralWallpaperData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, ChatProfileSettingsWallpaper::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            return localConstructor.newInstance(
                message,
                status,
                data_ ?: throw Util.missingProperty("data_", "data", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GeneralWallpaperData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all three properties, null strings included; data is never null here because the
        // property is non-null.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        wallpaperAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
