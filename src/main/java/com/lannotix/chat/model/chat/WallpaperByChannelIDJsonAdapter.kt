/*
 * Converts WallpaperByChannelID to and from a JSON object with keys message, status and data.
 * fromJson takes keys in any order, skips unknown ones and clears a mask bit for each defaulted
 * property it reads; if both were read it calls the plain constructor, otherwise a reflective
 * default-argument constructor cached after first use. data is required on both paths.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WallpaperByChannelIDJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WallpaperByChannelID>() {
    /**
     * Indexes 0, 1 and 2 are the when branches in fromJson; selectName gives -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "status", "data")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val wallpaperAdapter: JsonAdapter<SelectedChannelWallpaper> =
        moshi.adapter(SelectedChannelWallpaper::class.java, emptySet(), "data")

    @Volatile
    private var cachedConstructor: Constructor<WallpaperByChannelID>? = null

    override fun fromJson(reader: JsonReader): WallpaperByChannelID {
        var message: String? = null
        var status: String? = null
        var data: SelectedChannelWallpaper? = null
        reader.beginObject()
        // Bits still set mark optional properties missing from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                // data has no default and so no mask bit; an explicit JSON null throws here, an
                // absent key after the loop.
                2 -> data = wallpaperAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )
            }
        }
        reader.endObject()
        // -4 has only the low two bits clear, so message and status were both read. With only
        // message present, mask is -1 and not 1, which is -2, and the else branch runs.
        if (mask == -4) {
            return WallpaperByChannelID(
                message = message,
                status = status,
                data = data ?: throw Util.missingProperty("data_", "data", reader)
            )
        } else {
            val localConstructor: Constructor<WallpaperByChannelID>? = this.cachedConstructor
            // This constructor takes the three values, the mask and a marker; each set bit selects
            // that parameter's default, so mask -2 gives status its default.
            val constructor: Constructor<WallpaperByChannelID> =
                localConstructor ?: WallpaperByChannelID::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    SelectedChannelWallpaper::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }
            return constructor.newInstance(
                message,
                status,
                data ?: throw Util.missingProperty("data_", "data", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: WallpaperByChannelID?
    ) {
        // Nulls are refused; wrap the adapter with nullSafe to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        wallpaperAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 42 is the exact result length: 21 prefix characters, 20 for the class name, one paren.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WallpaperByChannelID").append(')')
    }
}
