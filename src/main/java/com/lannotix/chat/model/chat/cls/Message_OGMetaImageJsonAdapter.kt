package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter implementation for [Message.OGMetaImage].
 *
 * This adapter handles JSON serialization/deserialization for Open Graph image metadata
 * which contains image information such as URL, width, and height.
 *
 */
class Message_OGMetaImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message.OGMetaImage>() {
    // Defines the JSON property names for selection
    private val options = JsonReader.Options.of("url", "width", "height")

    // Nullable String adapter that delegates to [Moshi]
    // Property can be null and is used for URL string
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    // Nullable [Int] adapter that delegates to [Moshi]
    // Property can be null and is used for width and height integer values
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "width")

    // Synthetic defaults constructor, looked up on first use and cached
    @Volatile
    private var constructorRef: Constructor<Message.OGMetaImage>? = null

    /**
     * Capacity 41 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "Message.OGMetaImage" and 1 for ")".
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("Message.OGMetaImage")
            append(')')
        }

    /**
     * Serializes an [Message.OGMetaImage] object to JSON.
     *
     * Writes all Open Graph image metadata properties to the JSON writer.
     *
     * @param writer The JsonWriter for outputting JSON data
     * @param value_ The [Message.OGMetaImage] object to serialize (must not be null)
     * @throws NullPointerException if value_ is null
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Message.OGMetaImage?,
    ) {
        // A null top-level value is rejected here, so callers writing a nullable OGMetaImage must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("width")
        this.nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        this.nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    /**
     * Deserializes JSON data to an [Message.OGMetaImage] object.
     *
     * Reads all Open Graph image metadata properties from the JSON reader.
     * Uses bitmask to track which properties have been set.
     *
     * @param reader The JsonReader for reading JSON data
     * @return The parsed [Message.OGMetaImage] object
     */
    override fun fromJson(reader: JsonReader): Message.OGMetaImage {
        var localString: String? = null
        var localInt0: Int? = null
        var localInt1: Int? = null
        // Bit 1 tracks width and bit 2 tracks height. Bit 0 is never cleared, because reading url
        // leaves the mask untouched.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The url is not tracked in the mask
                0 -> localString = nullableStringAdapter.fromJson(reader)

                1 -> {
                    // An explicit null also clears the bit, so it overrides the default. If a name
                    // is repeated, the last value wins.
                    localInt0 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    localInt1 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                -1 -> {
                    // Both the name and the value of an unknown property are consumed so the next
                    // iteration starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // toInt() gives -7: bits 1 and 2 cleared, bit 0 still set. Example: if only width is
        // present, the mask is 0xFFFFFFFD, which takes the defaults path.
        if (mask0 == 0xFFFFFFF9.toInt()) {
            // Every tracked property was present, so the constructor is called directly.

            return Message.OGMetaImage(
                url = localString,
                width = localInt0,
                height = localInt1,
            )
        } else {
            // Some properties were absent: invoke the synthetic defaults constructor, which takes
            // the parameters, the mask of absent properties and a DefaultConstructorMarker.
            val localConstructor: Constructor<Message.OGMetaImage> =
                this.constructorRef ?: Message.OGMetaImage::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The mask is passed unchanged, bit 0 included, and the final null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                localString,
                localInt0,
                localInt1,
                mask0,
                null,
            )
        }
    }
}
