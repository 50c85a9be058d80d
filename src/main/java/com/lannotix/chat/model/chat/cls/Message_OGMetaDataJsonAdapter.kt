package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter implementation for [Message.OGMetaData].
 *
 * This adapter handles JSON serialization/deserialization for Open Graph metadata
 * which contains web page information such as title, description, URL, image, and type.
 *
 */
class Message_OGMetaDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message.OGMetaData>() {
    // Defines the JSON property names for selection
    private val options =
        JsonReader.Options
            .of("title", "description", "url", "image", "type")

    // Nullable String adapter that delegates to [Moshi]
    // Property can be null and is used for string values
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    // Nullable [Message.OGMetaImage] adapter that delegates to [Moshi]
    // Property can be null and is used for image object
    private val nullableOGMetaImageAdapter: JsonAdapter<Message.OGMetaImage?> =
        moshi.adapter<Message.OGMetaImage?>(
            Message.OGMetaImage::class.java,
            emptySet(),
            "image",
        )

    // Synthetic defaults constructor, looked up on first use and cached
    @Volatile
    private var constructorRef: Constructor<Message.OGMetaData>? = null

    /**
     * Capacity 40 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 18 for
     * "Message.OGMetaData" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("Message.OGMetaData")
            append(')')
        }

    /**
     * Serializes an [Message.OGMetaData] object to JSON.
     *
     * Writes all Open Graph metadata properties to the JSON writer.
     *
     * @param writer The JsonWriter for outputting JSON data
     * @param value_ The [Message.OGMetaData] object to serialize (must not be null)
     * @throws NullPointerException if value_ is null
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Message.OGMetaData?,
    ) {
        // A null top-level value is rejected here, so callers writing a nullable OGMetaData must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its property is null; whether a null entry stays in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("image")
        this.nullableOGMetaImageAdapter.toJson(writer, value_.image)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Deserializes JSON data to an [Message.OGMetaData] object.
     *
     * Reads all Open Graph metadata properties from the JSON reader.
     * Uses bitmask to track which properties have been set.
     *
     * @param reader The JsonReader for reading JSON data
     * @return The parsed [Message.OGMetaData] object
     */
    override fun fromJson(reader: JsonReader): Message.OGMetaData {
        var localString0: String? = null
        var localString1: String? = null
        var localString2: String? = null
        var localOGMetaImage: Message.OGMetaImage? = null
        var localString3: String? = null
        // All bits start set. Each property that is found clears its own bit, so a bit still set
        // at the end marks a property absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // The branch indexes follow the order of names in options, so reordering that list
            // must be matched here and in the mask bits.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so it overrides the constructor
                    // default. If a name is repeated, the last value wins.
                    localString0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    localString1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    localString2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    localOGMetaImage = nullableOGMetaImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    localString3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                -1 -> {
                    // For an unknown name, both the name and its value are consumed so the loop
                    // resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The literal is too large for Int, so toInt() turns it into -32, which is -1 with the low
        // five bits cleared. Example: if only title and url are present, the mask is 0xFFFFFFFA,
        // so description, image and type get their defaults.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            // Every tracked property was present, so the constructor is called directly.

            return Message.OGMetaData(
                title = localString0,
                description = localString1,
                url = localString2,
                image = localOGMetaImage,
                type = localString3,
            )
        } else {
            // Some properties were absent: invoke the synthetic defaults constructor, which takes
            // the parameters, the mask of absent properties and a DefaultConstructorMarker.
            val localConstructor: Constructor<Message.OGMetaData> =
                this.constructorRef ?: Message.OGMetaData::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Message.OGMetaImage::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot. The lookup needs these
            // exact parameter types, with a primitive int for the mask. If two threads race here,
            // the lookup just runs twice and finds an equivalent constructor.
            return localConstructor.newInstance(
                localString0,
                localString1,
                localString2,
                localOGMetaImage,
                localString3,
                mask0,
                null,
            )
        }
    }
}
