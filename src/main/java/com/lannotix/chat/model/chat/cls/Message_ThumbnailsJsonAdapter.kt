package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter implementation for [Message.Thumbnails].
 *
 * This adapter handles JSON serialization/deserialization for thumbnail information
 * which contains image dimensions and URL metadata.
 *
 */
class Message_ThumbnailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message.Thumbnails>() {
    // Defines the JSON property names for selection
    private val options =
        JsonReader.Options
            .of("url", "real_width", "width", "height", "real_height")

    // Nullable String adapter that delegates to [Moshi]
    // Property can be null and is used for the URL string
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    // Nullable [Int] adapter that delegates to [Moshi]
    // Property can be null and is used for width and height integer values
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "real_width")

    // Synthetic defaults constructor, looked up on first use and cached
    @Volatile
    private var constructorRef: Constructor<Message.Thumbnails>? = null

    /**
     * Capacity 40 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 18 for
     * "Message.Thumbnails" and 1 for ")".
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("Message.Thumbnails")
            append(')')
        }

    /**
     * Serializes a [Message.Thumbnails] object to JSON.
     *
     * Writes all thumbnail information properties to the JSON writer.
     *
     * @param writer The JsonWriter for outputting JSON data
     * @param value_ The [Message.Thumbnails] object to serialize (must not be null)
     * @throws NullPointerException if value_ is null
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Message.Thumbnails?,
    ) {
        // A null top-level value is rejected here, so callers writing a nullable Thumbnails must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("real_width")
        this.nullableIntAdapter.toJson(writer, value_.real_width)
        writer.name("width")
        this.nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        this.nullableIntAdapter.toJson(writer, value_.height)
        writer.name("real_height")
        this.nullableIntAdapter.toJson(writer, value_.real_height)
        writer.endObject()
    }

    /**
     * Deserializes JSON data to a [Message.Thumbnails] object.
     *
     * Reads all thumbnail information properties from the JSON reader.
     * Uses bitmask to track which properties have been set.
     *
     * @param reader The JsonReader for reading JSON data
     * @return The parsed [Message.Thumbnails] object
     */
    override fun fromJson(reader: JsonReader): Message.Thumbnails {
        var localString: String? = null
        var localInt0: Int? = null
        var localInt1: Int? = null
        var localInt2: Int? = null
        var localInt3: Int? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order, so localInt0 is real_width, localInt1 is width,
            // localInt2 is height and localInt3 is real_height. Bits 0 to 4 follow the same order.
            when (reader.selectName(this.options)) {
                0 -> {
                    localString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    // One Int adapter serves all four integer properties. An explicit null still
                    // clears the bit and overrides the default.
                    localInt0 = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    localInt1 = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    localInt2 = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    localInt3 = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                -1 -> {
                    // Both the name and the value of an unknown property are consumed so the loop
                    // resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // toInt() gives -32, meaning all five properties were seen. Example: if only url and width
        // are present, the mask is 0xFFFFFFFA, so real_width, height and real_height get their
        // defaults.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            // Every tracked property was present, so the constructor is called directly.

            return Message.Thumbnails(
                url = localString,
                real_width = localInt0,
                width = localInt1,
                height = localInt2,
                real_height = localInt3,
            )
        } else {
            // Some properties were absent: invoke the synthetic defaults constructor, which takes
            // the parameters, the mask of absent properties and a DefaultConstructorMarker.
            val localConstructor: Constructor<Message.Thumbnails> =
                this.constructorRef ?: Message.Thumbnails::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the constructor order url, real_width, width, height, real_height,
            // then the mask. The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                localString,
                localInt0,
                localInt1,
                localInt2,
                localInt3,
                mask0,
                null,
            )
        }
    }
}
