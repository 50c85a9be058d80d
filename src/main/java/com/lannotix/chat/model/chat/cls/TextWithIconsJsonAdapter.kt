/*
 * Reads and writes TextWithIcons as JSON with three optional, nullable string keys: iconUrlLeft,
 * text and iconUrlRight. fromJson clears one mask bit for each key it sees. It uses the primary
 * constructor only if all three keys appeared; otherwise it invokes the cached default-arguments
 * constructor, so each absent key takes its empty-string default. An explicit JSON null is kept as
 * null. toJson always writes all three keys.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextWithIconsJsonAdapter(moshi: Moshi) : JsonAdapter<TextWithIcons>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iconUrlLeft", "text", "iconUrlRight")
    /**
     * One nullable adapter serves all three fields because they share the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "iconUrlLeft")
    @Volatile
    private var constructorRef: Constructor<TextWithIcons>? = null
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TextWithIcons").append(')')
    }

    override fun fromJson(reader: JsonReader): TextWithIcons {
        // These null starting values reach the reflective constructor only for absent keys, and
        // the set mask bits for those keys make it apply the defaults instead.
        var iconUrlLeft: String? = null
        var text: String? = null
        var iconUrlRight: String? = null
        reader.beginObject()
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit 0 (value 1) is for iconUrlLeft, bit 1 for text and bit 2 for iconUrlRight,
                // matching the parameter positions.
                0 -> {
                    iconUrlLeft = nullableStringAdapter.fromJson(reader)
                    // spotless:off
                    mask = mask and 0xfffffffe.toInt()
                    // spotless:on
                }

                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // spotless:off
                    mask = mask and 0xfffffffd.toInt()
                    // spotless:on
                }

                2 -> {
                    iconUrlRight = nullableStringAdapter.fromJson(reader)
                    // spotless:off
                    mask = mask and 0xfffffffb.toInt()
                    // spotless:on
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared, meaning every key appeared. For example,
        // {"text":"Hi"} leaves 0xfffffffd, takes the else branch and gives empty icon URLs.
        if (mask == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST") return TextWithIcons(iconUrlLeft, text, iconUrlRight)
        } else {
            // Absent properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<TextWithIcons> = this.constructorRef
                    ?: TextWithIcons::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The final null fills the constructor's marker parameter.
            return localConstructor.newInstance(iconUrlLeft, text, iconUrlRight, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TextWithIcons?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconUrlLeft")
        nullableStringAdapter.toJson(writer, value.iconUrlLeft)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("iconUrlRight")
        nullableStringAdapter.toJson(writer, value.iconUrlRight)
        writer.endObject()
    }
}
