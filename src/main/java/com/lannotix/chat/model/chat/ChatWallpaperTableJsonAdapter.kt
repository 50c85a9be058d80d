/*
 * Converts between JSON objects and ChatWallpaperTable instances with Moshi. fromJson reads keys
 * in any order, ignores unknown ones, and tracks in a bitmask which of the four parameters with
 * defaults (thumbnail, isSelected, bubbleColor, backgroundColor) were present. If all four were
 * present, the primary constructor runs. Otherwise a cached, reflected synthetic constructor
 * receives the mask and applies defaults for the rest. toJson writes the six keys in a fixed
 * order.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatWallpaperTableJsonAdapter(moshi: Moshi) : JsonAdapter<ChatWallpaperTable>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "url", "thumbnail", "isSelected", "bubbleColor",
                    "backgroundColor")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Nullable string delegate shared by url, thumbnail, bubbleColor and backgroundColor.
     */
    private val urlAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    private val isSelectedAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

    @Volatile
    private var constructor: Constructor<ChatWallpaperTable>? = null

    override fun fromJson(reader: JsonReader): ChatWallpaperTable = reader.run {
        var id: String? = null
        var url: String? = null
        var thumbnail: String? = null
        var isSelected: Boolean? = null
        var bubbleColor: String? = null
        var backgroundColor: String? = null
        // Bits 2 to 5 match the constructor parameters thumbnail to backgroundColor, and a cleared
        // bit means the key was read. url has no default, so it never changes the mask, and a
        // missing url is passed as null.
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> id = idAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
                1 -> url = urlAdapter.fromJson(this)
                2 -> {
                    thumbnail = urlAdapter.fromJson(this)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isSelected = isSelectedAdapter.fromJson(this)
                    mask = mask and 8.inv()
                }
                4 -> {
                    bubbleColor = urlAdapter.fromJson(this)
                    mask = mask and 16.inv()
                }
                5 -> {
                    backgroundColor = urlAdapter.fromJson(this)
                    mask = mask and 32.inv()
                }
            }
        }
        endObject()
        // -61 is -1 minus 60 (4+8+16+32), meaning all four defaultable keys appeared. If only
        // thumbnail is missing, bit 2 stays set and mask is -57, so the synthetic constructor path
        // runs.
        if (mask == -61) {
            @Suppress("UNCHECKED_CAST") ChatWallpaperTable(id ?: throw Util.missingProperty("id", "id", this),
                    url, thumbnail, isSelected, bubbleColor, backgroundColor)
        } else {
            val localConstructor: Constructor<ChatWallpaperTable> =
                    this@ChatWallpaperTableJsonAdapter.constructor ?:
                            ChatWallpaperTable::class.java.getDeclaredConstructor(
                                    String::class.java,
                                    String::class.java,
                                    String::class.java,
                                    Boolean::class.javaObjectType,
                                    String::class.java,
                                    String::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also {
                                this@ChatWallpaperTableJsonAdapter.constructor = it
                            }
            // A missing id is reported only after the whole object has been read, while a null id
            // already failed when its key was read.
            id = id ?: throw Util.missingProperty("id", "id", this)
            localConstructor.newInstance(id, url, thumbnail, isSelected, bubbleColor,
                    backgroundColor, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatWallpaperTable?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nulls in url, thumbnail, isSelected and the two colour fields reach the writer
        // unchanged, and the writer's serializeNulls setting decides whether those keys appear.
        writer.run {
            beginObject()
            name("id")
            idAdapter.toJson(this, value_.id)
            name("url")
            urlAdapter.toJson(this, value_.url)
            name("thumbnail")
            urlAdapter.toJson(this, value_.thumbnail)
            name("isSelected")
            isSelectedAdapter.toJson(this, value_.isSelected)
            name("bubbleColor")
            urlAdapter.toJson(this, value_.bubbleColor)
            name("backgroundColor")
            urlAdapter.toJson(this, value_.backgroundColor)
            endObject()
        }
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChatWallpaperTable").append(')')
    }
}
