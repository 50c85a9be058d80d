package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter implementation for [Message.Sender].
 *
 * This adapter handles JSON serialization/deserialization for sender information
 * which contains user profile data such as userId, nickname, profile URL, metadata, and role.
 *
 */
class Message_SenderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message.Sender>() {
    // Defines the JSON property names for selection
    private val options =
        JsonReader.Options
            .of("userId", "nickname", "profileUrl", "metaData", "role")

    // Nullable String adapter that delegates to [Moshi]
    // Property can be null and is used for all string fields
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "userId")

    // Synthetic defaults constructor, looked up on first use and cached
    @Volatile
    private var constructorRef: Constructor<Message.Sender>? = null

    /**
     * Capacity 36 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 14 for
     * "Message.Sender" and 1 for ")".
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("Message.Sender")
            append(')')
        }

    /**
     * Serializes a [Message.Sender] object to JSON.
     *
     * Writes all sender information properties to the JSON writer.
     *
     * @param writer The JsonWriter for outputting JSON data
     * @param value_ The [Message.Sender] object to serialize (must not be null)
     * @throws NullPointerException if value_ is null
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Message.Sender?,
    ) {
        // A null top-level value is rejected here, so callers writing a nullable Sender must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written even when their values are null; whether null entries remain
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("userId")
        this.nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("nickname")
        this.nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("profileUrl")
        this.nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.name("metaData")
        this.nullableStringAdapter.toJson(writer, value_.metaData)
        writer.name("role")
        this.nullableStringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }

    /**
     * Deserializes JSON data to a [Message.Sender] object.
     *
     * Reads all sender information properties from the JSON reader.
     * Uses bitmask to track which properties have been set.
     *
     * @param reader The JsonReader for reading JSON data
     * @return The parsed [Message.Sender] object
     */
    override fun fromJson(reader: JsonReader): Message.Sender {
        var localString0: String? = null
        var localString1: String? = null
        var localString2: String? = null
        var localString3: String? = null
        var localString4: String? = null
        // All bits start set. Bits 0 to 4 follow the options order, and each property found clears
        // its bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // The branch indexes follow the order of names in options, so reordering that list
            // must be matched here and in the mask bits.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit null clears the bit, so it overrides the default rather than
                    // falling back to it. If a name is repeated, the last value wins.
                    localString0 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    localString1 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    localString2 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    localString3 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    localString4 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                -1 -> {
                    // Both the name and the value of an unknown property are consumed so the next
                    // selectName sees a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // toInt() gives -32, meaning all five properties were seen. Example: if only userId and
        // nickname are present, the mask is 0xFFFFFFFC, so profileUrl, metaData and role get their
        // defaults.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            // Every tracked property was present, so the constructor is called directly.

            return Message.Sender(
                userId = localString0,
                nickname = localString1,
                profileUrl = localString2,
                metaData = localString3,
                role = localString4,
            )
        } else {
            // Some properties were absent: invoke the synthetic defaults constructor, which takes
            // the parameters, the mask of absent properties and a DefaultConstructorMarker.
            val localConstructor: Constructor<Message.Sender> =
                this.constructorRef ?: Message.Sender::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot. The five String parameter
            // types plus a primitive int must match the declared constructor exactly.
            return localConstructor.newInstance(
                localString0,
                localString1,
                localString2,
                localString3,
                localString4,
                mask0,
                null,
            )
        }
    }
}
