package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter implementation for [Message.Reactions].
 *
 * This adapter handles JSON serialization/deserialization for reactions metadata
 * which contains reaction information such as key, userIds, and updatedAt timestamp.
 *
 */
class Message_ReactionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message.Reactions>() {
    // Defines the JSON property names for selection
    private val options =
        JsonReader.Options
            .of("key", "userIds", "updatedAt")

    // Nullable String adapter that delegates to [Moshi]
    // Property can be null and is used for key string value
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "key")

    // Nullable [List<String>] adapter that delegates to [Moshi]
    // Property can be null and is used for userIds list of strings
    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "userIds",
        )

    // Nullable [Long] adapter that delegates to [Moshi]
    // Property can be null and is used for updatedAt timestamp
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "updatedAt")

    // Synthetic defaults constructor, looked up on first use and cached
    @Volatile
    private var constructorRef: Constructor<Message.Reactions>? = null

    /**
     * Capacity 39 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "Message.Reactions" and 1 for ")".
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("Message.Reactions")
            append(')')
        }

    /**
     * Serializes a [Message.Reactions] object to JSON.
     *
     * Writes all reactions metadata properties to the JSON writer.
     *
     * @param writer The JsonWriter for outputting JSON data
     * @param value_ The [Message.Reactions] object to serialize (must not be null)
     * @throws NullPointerException if value_ is null
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Message.Reactions?,
    ) {
        // A null top-level value is rejected here, so callers writing a nullable Reactions must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still named; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("key")
        this.nullableStringAdapter.toJson(writer, value_.key)
        writer.name("userIds")
        this.nullableListOfStringAdapter.toJson(writer, value_.userIds)
        writer.name("updatedAt")
        this.nullableLongAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * Deserializes JSON data to a [Message.Reactions] object.
     *
     * Reads all reactions metadata properties from the JSON reader.
     * Uses bitmask to track which properties have been set.
     *
     * @param reader The JsonReader for reading JSON data
     * @return The parsed [Message.Reactions] object
     */
    override fun fromJson(reader: JsonReader): Message.Reactions {
        var localString: String? = null
        var localListOfString: List<String>? = null
        // All bits start set: bit 0 is key, bit 1 is userIds and bit 2 is updatedAt. Each property
        // found clears its bit.
        var mask0 = -1
        var localLong: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The branch indexes follow the order of names in options, so reordering that list
            // must be matched here and in the mask bits.
            when (reader.selectName(this.options)) {
                0 -> {
                    localString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    // An explicit null list still clears the bit and overrides the default. If a
                    // name is repeated, the last value wins.
                    localListOfString = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    localLong = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                -1 -> {
                    // Both the name and the value of an unknown property are consumed so the loop
                    // stays aligned on names.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // toInt() gives -8, which is -1 with the low three bits cleared. Example: if only key and
        // updatedAt are present, the mask is 0xFFFFFFFA, so userIds gets its default.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // Every tracked property was present, so the constructor is called directly.

            return Message.Reactions(
                key = localString,
                userIds = localListOfString,
                updatedAt = localLong,
            )
        } else {
            // Some properties were absent: invoke the synthetic defaults constructor, which takes
            // the parameters, the mask of absent properties and a DefaultConstructorMarker.
            val localConstructor: Constructor<Message.Reactions> =
                this.constructorRef ?: Message.Reactions::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        MutableList::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The lookup names MutableList because Kotlin's List and MutableList both compile to
            // java.util.List. The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                localString,
                localListOfString,
                localLong,
                mask0,
                null,
            )
        }
    }
}
