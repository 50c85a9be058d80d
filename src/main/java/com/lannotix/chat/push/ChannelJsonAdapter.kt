/*
 * Reads and writes Channel as a JSON object with the keys custom_type, name and channel_url,
 * giving each value to one Moshi String adapter created in the constructor. Reading accepts the
 * keys in any order and ignores unknown ones. Writing always emits all three keys, nulls included.
 */
package com.lannotix.chat.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<Channel>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is custom_type, 1 is name,
     * 2 is channel_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("custom_type", "name", "channel_url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "customType")!!

    override fun fromJson(reader: JsonReader): Channel {
        var customType: String? = null
        var name: String? = null
        var channelUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options and leaves that name unread, so
            // skipName and skipValue consume the pair before the loop moves on.
            when (reader.selectName(options)) {
                0 -> customType = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> channelUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key leaves its field null. A key that appears twice keeps its last value.
        return Channel(
            customType = customType,
            name = name,
            channelUrl = channelUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: Channel?) {
        if (value_ == null) {
           throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("custom_type")
        stringAdapter.toJson(writer, value_.customType)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("channel_url")
        stringAdapter.toJson(writer, value_.channelUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Channel)"
}
