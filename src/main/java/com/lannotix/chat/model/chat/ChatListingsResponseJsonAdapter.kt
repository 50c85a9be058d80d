/*
 * Converts ChatListingsResponse to and from JSON with Moshi. Each object key is matched to an
 * index in options, and its value goes to a nested adapter taken from the Moshi instance. fromJson
 * requires all three keys to be present and non-null. toJson writes them back in the fixed order
 * data, message, status.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [ChatListingsResponse]
 */
class ChatListingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatListingsResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is data, 1 is message and 2
     * is status.
     */
    val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

    val dataAdapter: JsonAdapter<ChatSettingsListings> = moshi.adapter(ChatSettingsListings::class.java, setOf(), "data")

    /**
     * message and status share this adapter, since both are plain strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "message")

    override fun fromJson(reader: JsonReader): ChatListingsResponse {
        var data: ChatSettingsListings? = null
        var message: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, it is read twice and the later value wins, because each
            // branch simply overwrites its variable.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null. A body without status therefore fails here
        // with a missing-property error rather than during reading.
        return ChatListingsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatListingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length: 21 characters of prefix, 20 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ChatListingsResponse")
        append(')')
    }
}
