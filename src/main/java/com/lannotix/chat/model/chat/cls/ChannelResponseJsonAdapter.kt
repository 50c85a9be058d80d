/*
 * Reads and writes ChannelResponse as a JSON object with the keys channels and next. It hands each
 * value to an adapter that it gets from the Moshi instance at construction. fromJson collects the
 * fields into locals in any key order and builds the response only after the object is closed.
 * toJson always writes both keys in a fixed order.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [ChannelResponse] model class transform
 */
class ChannelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelResponse>() {
    /**
     * selectName returns the index of a key in this list, so the when branches 0 and 1 depend on
     * this order.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("channels", "next")

    @JvmField
    val channelsAdapter: JsonAdapter<List<GroupChannel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GroupChannel::class.java), emptySet(), "channels"
    )

    @JvmField
    val nextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "next")

    override fun fromJson(reader: JsonReader): ChannelResponse {
        var channels: List<GroupChannel>? = null
        var next: String? = null

        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A key that is present with an explicit JSON null throws here, before the
                    // missing-key checks at the end run.
                    0 -> channels = channelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                    1 -> next = nextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next", "next", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // A key that never appeared leaves its local null, so missingProperty is thrown. A
        // duplicate key simply overwrites the earlier value, and the last one wins.
        return ChannelResponse(
            channels ?: throw Util.missingProperty("channels", "channels", reader),
            next ?: throw Util.missingProperty("next", "next", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ChannelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("channels")
            channelsAdapter.toJson(writer, value_.channels)
            name("next")
            nextAdapter.toJson(writer, value_.next)
            endObject()
        }
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ChannelResponse").append(')') }

}
