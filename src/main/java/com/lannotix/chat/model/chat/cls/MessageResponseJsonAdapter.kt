/*
 * Parses and writes the JSON form of MessageResponse, an object whose only recognised key is
 * "messages". The list itself goes to the Moshi adapter for List<Message>, which decodes each
 * element with whatever Message adapter that Moshi supplies.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    private val messagesAdapter: JsonAdapter<List<Message>> =
        moshi.adapter<List<Message>>(Types.newParameterizedType(MutableList::class.java,
            Message::class.java), emptySet(), "messages")

    override fun toString(): String = "GeneratedJsonAdapter(" + "MessageResponse" + ")"

    /**
     * Unknown keys are skipped, and a repeated "messages" key keeps the last list. A null value
     * fails at once with unexpectedNull. A missing key fails after the object ends, with
     * missingProperty. Either way, no MessageResponse is built without a list.
     */
    override fun fromJson(reader: JsonReader): MessageResponse {
        var messages: List<Message>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageResponse(messages ?: throw Util.missingProperty("messages", "messages", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
