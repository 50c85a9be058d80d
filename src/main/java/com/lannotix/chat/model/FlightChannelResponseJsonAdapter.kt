/*
 * Converts between JSON objects and FlightChannelResponse. Its one field is nullable, so fromJson
 * never throws for a null or absent value. toJson still rejects a null response object.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FlightChannelResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlightChannelResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channelUrl")

  /**
   * Typed String? so a null read from JSON can be stored without a check.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "channelUrl")

  override fun toString(): String = "GeneratedJsonAdapter(FlightChannelResponse)"

  override fun fromJson(reader: JsonReader): FlightChannelResponse {
    var channelUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both {} and {"channelUrl":null} end with channelUrl null: the first keeps the start
        // value, the second stores the read null.
        0 -> channelUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlightChannelResponse(
        channelUrl = channelUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: FlightChannelResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelUrl")
    // A null channelUrl is passed to the adapter, which writes a JSON null. Whether the key then
    // appears depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value.channelUrl)
    writer.endObject()
  }
}
