/*
 * Converts ChatProfileSettingsWallpaper to and from JSON with Moshi. Reading collects the three
 * known fields, skips unknown names, and rejects an id or url that is null or absent. When
 * thumbnail was present it calls the primary constructor directly. Otherwise it calls the Kotlin
 * defaults constructor, found by reflection once and cached, so thumbnail takes its declared
 * default. Writing emits all three names in a fixed order.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatProfileSettingsWallpaperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatProfileSettingsWallpaper>() {
    /**
     * selectName returns the index in this list (0 id, 1 url, 2 thumbnail), or -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "thumbnail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "thumbnail")

    /**
     * Volatile so a constructor cached by one thread is visible to others; threads racing on the
     * first read may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ChatProfileSettingsWallpaper>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ChatProfileSettingsWallpaper)"

    override fun fromJson(reader: JsonReader): ChatProfileSettingsWallpaper {
        reader.beginObject()
        var id: String? = null
        var url: String? = null
        var thumbnail: String? = null
        // Bit 2 cleared when "thumbnail" was present, so its default is not applied.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // field.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    url = this.stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                2 -> {
                    thumbnail = this.nullableStringAdapter.fromJson(reader)
                    mask = -5
                }
                else -> {}
            }
        }
        reader.endObject()
        // Thumbnail was read, even if its value was null, so no default is needed and the primary
        // constructor suffices.
        if (mask == -5) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else {
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader)
                } else {
                    return ChatProfileSettingsWallpaper(id, url, thumbnail)
                }
            }
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The defaults constructor takes the three properties, an int mask whose set bits
                // mean use the default, and a marker parameter.
                constructor = ChatProfileSettingsWallpaper::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else {
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader)
                } else {
                    // With mask -1 every bit is set, but only thumbnail has a default, so only it
                    // consults the mask and becomes null; the trailing null fills the marker slot.
                    return constructor!!.newInstance(id, url, thumbnail, mask, null)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatProfileSettingsWallpaper?) {
        if (value == null) {
            // This adapter cannot write a null wallpaper itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.name("thumbnail")
        // The thumbnail name is always written; whether a null value appears depends on the
        // writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
