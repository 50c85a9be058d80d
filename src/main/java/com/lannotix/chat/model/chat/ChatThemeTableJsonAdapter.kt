/*
 * Converts between JSON objects and ChatThemeTable instances with Moshi. Reading walks the
 * object's keys once and hands each known key to a typed delegate adapter built in the
 * constructor. Unknown keys are skipped, and a bitmask records which parameters with defaults were
 * seen. When all of them were seen, the primary constructor is called directly. Otherwise a
 * reflected synthetic constructor, cached in a volatile field, receives the mask so that Kotlin
 * fills the missing ones from their defaults. Writing emits all ten keys in a fixed order through
 * the same delegates.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatThemeTableJsonAdapter(moshi: Moshi) : JsonAdapter<ChatThemeTable>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson, so reordering the
     * names means renumbering the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "title", "iconUrl", "landingPageWallpaper",
                    "channelWallpaper", "type", "isSelected", "bubbleColor", "backgroundColor",
                    "admin")

    /**
     * Non-nullable delegate used only for id, so a JSON null under "id" makes fromJson throw
     * instead of storing null.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by title, iconUrl, type, bubbleColor and backgroundColor, which are all nullable
     * strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val landingPageWallpaperAdapter: JsonAdapter<ChatLandingPageWallpaper?> =
            moshi.adapter(ChatLandingPageWallpaper::class.java, emptySet(),
                    "landingPageWallpaper")

    private val channelWallpaperAdapter: JsonAdapter<ChatProfileSettingsWallpaper?> =
            moshi.adapter(ChatProfileSettingsWallpaper::class.java, emptySet(),
                    "channelWallpaper")

    private val isSelectedAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

    private val adminAdapter: JsonAdapter<Admin?> =
            moshi.adapter(Admin::class.java, emptySet(), "admin")

    /**
     * Looked up by reflection on the first read that lacks a defaultable key, then reused;
     * volatile so a lookup stored by one thread is seen by others.
     */
    @Volatile
    private var constructor: Constructor<ChatThemeTable>? = null

    override fun fromJson(reader: JsonReader): ChatThemeTable {
        return reader.run {
            var id: String? = null
            var title: String? = null
            var iconUrl: String? = null
            var landingPageWallpaper: ChatLandingPageWallpaper? = null
            var channelWallpaper: ChatProfileSettingsWallpaper? = null
            var type: String? = null
            var isSelected: Boolean? = null
            var bubbleColor: String? = null
            var backgroundColor: String? = null
            var admin: Admin? = null
            // All bits start set, and each defaultable key that is read clears its bit (bit n
            // stands for constructor parameter n), so a bit still set means the default is used;
            // id, title and type never clear a bit.
            var mask = -1
            beginObject()
            while (hasNext()) {
                // A result of -1 means the name matches none of the options.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    // An explicit null for id fails here, at its key, while a missing id fails
                    // only after the whole object is read.
                    0 -> id = idAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
                    1 -> title = stringAdapter.fromJson(this)
                    2 -> {
                        iconUrl = stringAdapter.fromJson(this)
                        mask = mask and 4.inv()
                    }
                    3 -> {
                        landingPageWallpaper = landingPageWallpaperAdapter.fromJson(this)
                        mask = mask and 8.inv()
                    }
                    4 -> {
                        channelWallpaper = channelWallpaperAdapter.fromJson(this)
                        mask = mask and 16.inv()
                    }
                    5 -> type = stringAdapter.fromJson(this)
                    6 -> {
                        isSelected = isSelectedAdapter.fromJson(this)
                        mask = mask and 64.inv()
                    }
                    7 -> {
                        bubbleColor = stringAdapter.fromJson(this)
                        mask = mask and 128.inv()
                    }
                    8 -> {
                        backgroundColor = stringAdapter.fromJson(this)
                        mask = mask and 256.inv()
                    }
                    9 -> {
                        admin = adminAdapter.fromJson(this)
                        mask = mask and 512.inv()
                    }
                }
            }
            endObject()
            // -989 is -1 with bits 2, 3, 4, 6, 7, 8 and 9 cleared (4+8+16+64+128+256+512 = 988),
            // meaning every defaultable key appeared, even if its value was JSON null, so no
            // default is needed.
            if (mask == -989) {
                @Suppress("UNCHECKED_CAST") ChatThemeTable(
                        id = id ?: throw Util.missingProperty("id", "id", this),
                        title = title,
                        iconUrl = iconUrl,
                        landingPageWallpaper = landingPageWallpaper,
                        channelWallpaper = channelWallpaper,
                        type = type,
                        isSelected = isSelected,
                        bubbleColor = bubbleColor,
                        backgroundColor = backgroundColor,
                        admin = admin
                )
            } else {
                // Reached when any defaultable key was absent; for example, a missing iconUrl
                // leaves bit 2 set and mask is -985. The synthetic constructor takes the ten
                // values, then the mask, then a marker parameter that is passed as null.
                val localConstructor: Constructor<ChatThemeTable> = this@ChatThemeTableJsonAdapter.constructor
                        ?: ChatThemeTable::class.java.getDeclaredConstructor(String::class.java,
                                String::class.java,
                                String::class.java,
                                ChatLandingPageWallpaper::class.java,
                                ChatProfileSettingsWallpaper::class.java,
                                String::class.java,
                                Boolean::class.javaObjectType,
                                String::class.java,
                                String::class.java,
                                Admin::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this@ChatThemeTableJsonAdapter.constructor = it
                        }
                // Checked before newInstance so that a missing id raises Moshi's missing-property
                // error rather than a failure inside the constructor.
                id = id ?: throw Util.missingProperty("id", "id", this)
                val result = localConstructor.newInstance(
                        id,
                        title,
                        iconUrl,
                        landingPageWallpaper,
                        channelWallpaper,
                        type,
                        isSelected,
                        bubbleColor,
                        backgroundColor,
                        admin,
                        mask,
                        null
                )
                result
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatThemeTable?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and nullable values go to their delegates
        // unchanged; the writer's serializeNulls setting decides whether a null is written or its
        // key is dropped.
        writer.run {
            beginObject()
            name("id")
            idAdapter.toJson(this, value_.id)
            name("title")
            stringAdapter.toJson(this, value_.title)
            name("iconUrl")
            stringAdapter.toJson(this, value_.iconUrl)
            name("landingPageWallpaper")
            landingPageWallpaperAdapter.toJson(this, value_.landingPageWallpaper)
            name("channelWallpaper")
            channelWallpaperAdapter.toJson(this, value_.channelWallpaper)
            name("type")
            stringAdapter.toJson(this, value_.type)
            name("isSelected")
            isSelectedAdapter.toJson(this, value_.isSelected)
            name("bubbleColor")
            stringAdapter.toJson(this, value_.bubbleColor)
            name("backgroundColor")
            stringAdapter.toJson(this, value_.backgroundColor)
            name("admin")
            adminAdapter.toJson(this, value_.admin)
            endObject()
        }
    }

    /**
     * Capacity 36 is exactly the length of "GeneratedJsonAdapter(ChatThemeTable)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ChatThemeTable").append(')')
    }
}
