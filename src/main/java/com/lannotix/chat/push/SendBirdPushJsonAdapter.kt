/*
 * Converts SendBirdPush to and from a JSON object with seven snake_case keys, handing each value
 * to an adapter from the supplied Moshi instance. fromJson reads keys in any order into local
 * variables, skips unknown keys, and builds the object only after the closing brace. message_id
 * and created_at must be present and non-null, while the other five may be missing or null. toJson
 * writes all seven keys in one fixed order.
 */
package com.lannotix.chat.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SendBirdPushJsonAdapter(moshi: Moshi) : JsonAdapter<SendBirdPush>() {
    /**
     * Positions in this list are the indexes that selectName returns, so they must stay aligned
     * with branches 0 to 6 in fromJson. Reordering names here without changing the branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message_id",
        "push_title",
        "created_at",
        "message",
        "channel",
        "sender",
        "files"
    )

    private val messageIdAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "messageId")

    /**
     * Shared by push_title and message because both are nullable strings; the last argument names
     * the property reported in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "pushTitle")

    private val createdAtAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "createdAt")

    private val channelAdapter: JsonAdapter<Channel?> =
        moshi.adapter<Channel?>(Channel::class.java, emptySet(), "channel")

    private val senderAdapter: JsonAdapter<Sender?> =
        moshi.adapter<Sender?>(Sender::class.java, emptySet(), "sender")

    private val filesAdapter: JsonAdapter<List<File>?> = moshi.adapter<List<File>?>(
        Types.newParameterizedType(
            List::class.java,
            File::class.java
        ), emptySet(), "files"
    )


    override fun fromJson(reader: JsonReader): SendBirdPush {
        reader.beginObject()
        var messageId: Int? = null
        var pushTitle: String? = null
        var createdAt: Long? = null
        var message: String? = null
        var channel: Channel? = null
        var sender: Sender? = null
        var files: List<File>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A result of -1 means the name is not in
            // options, and its whole value is skipped, nested objects included.
            when (reader.selectName(options)) {
                0 -> {
                    messageId = messageIdAdapter.fromJson(reader)
                    // Reaching this check means the key was present with a JSON null, which fails
                    // as unexpectedNull rather than as a missing property.
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "message_id", reader)
                    }
                }

                1 -> pushTitle = stringAdapter.fromJson(reader)
                2 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }

                3 -> message = stringAdapter.fromJson(reader)
                4 -> channel = channelAdapter.fromJson(reader)
                5 -> sender = senderAdapter.fromJson(reader)
                6 -> files = filesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only after endObject, so every optional and unknown
        // key has been consumed first.
        if (messageId == null) {
            throw Util.missingProperty("messageId", "message_id", reader)
        }
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "created_at", reader)
        }
        return SendBirdPush(
            messageId, pushTitle, createdAt, message, channel, sender, files
        )
    }


    override fun toJson(writer: JsonWriter, value_: SendBirdPush?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("push_title")
        stringAdapter.toJson(writer, value_.pushTitle)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("channel")
        channelAdapter.toJson(writer, value_.channel)
        writer.name("sender")
        senderAdapter.toJson(writer, value_.sender)
        writer.name("files")
        // Whether null optional fields appear in the output depends on the writer's serializeNulls
        // setting, not on this adapter.
        filesAdapter.toJson(writer, value_.files)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(SendBirdPush)"
    }
}
