/*
 * Converts TelteZoHomeData to and from a JSON object, handing each of its two fields to an adapter
 * obtained from the Moshi instance at construction. Reading walks the object's keys once, matching
 * names against a prepared options table, and builds the data class only after the closing brace.
 * Writing emits both keys in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TelteZoHomeDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TelteZoHomeData>() {
  /**
   * Order matters: selectName returns the index of the matched name in this list, so the 0 and 1
   * branches in fromJson must follow it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("onBoardingResponse", "userActivePassWithWidget")

  private val onBoardingResponseAdapter: JsonAdapter<OnBoardingResponse?> =
      moshi.adapter(OnBoardingResponse::class.java, emptySet(), "onBoardingResponse")

  private val userActivePassWithWidgetAdapter: JsonAdapter<UserActivePassesWithWidgetResponse> =
      moshi.adapter(UserActivePassesWithWidgetResponse::class.java, emptySet(),
      "userActivePassWithWidget")

  public override fun fromJson(reader: JsonReader): TelteZoHomeData {
    var onBoardingResponse: OnBoardingResponse? = null
    var userActivePassWithWidget: UserActivePassesWithWidgetResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A key that never appears leaves its field
      // null, which both constructor parameters accept.
      when (reader.selectName(options)) {
        0 -> onBoardingResponse = onBoardingResponseAdapter.fromJson(reader)
        1 -> userActivePassWithWidget = userActivePassWithWidgetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TelteZoHomeData(
        onBoardingResponse = onBoardingResponse,
        userActivePassWithWidget = userActivePassWithWidget
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TelteZoHomeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("onBoardingResponse")
    // Both names are always written. With the writer's serializeNulls off, Moshi drops any name
    // whose value is null.
    onBoardingResponseAdapter.toJson(writer, value_.onBoardingResponse)
    writer.name("userActivePassWithWidget")
    userActivePassWithWidgetAdapter.toJson(writer, value_.userActivePassWithWidget)
    writer.endObject()
  }

  /**
   * 44 is the exact length of "GeneratedJsonAdapter(TelteZoHomeData)": 21 + 22 + 1.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TelteZoHomeData").append(')') }
}
