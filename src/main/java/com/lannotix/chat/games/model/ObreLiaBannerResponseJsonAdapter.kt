/*
 * Converts an ObreLiaBannerResponse to and from a JSON object whose only recognised key is
 * widgets, passing list contents to a CommunitiesRedGameBanner list adapter from Moshi. Reading
 * skips other keys and fails if widgets is missing or null.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ObreLiaBannerResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<ObreLiaBannerResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("widgets")

  private val nullableListOfCommunitiesRedGameBannerAdapter:
      JsonAdapter<List<CommunitiesRedGameBanner>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, CommunitiesRedGameBanner::class.java),
      emptySet(), "widgetList")

  override fun fromJson(reader: JsonReader): ObreLiaBannerResponse {
    var widgetList: List<CommunitiesRedGameBanner>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If widgets appears more than once, the last occurrence replaces earlier ones.
        0 -> widgetList = nullableListOfCommunitiesRedGameBannerAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("widgetList", "widgets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, nested objects and arrays included, so the loop resumes at
          // the next top-level key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null widgetList here means the key was absent, while an empty JSON array passes and yields
    // an empty list.
    return ObreLiaBannerResponse(
        widgetList = widgetList ?: throw Util.missingProperty("widgetList", "widgets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ObreLiaBannerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widgets")
    nullableListOfCommunitiesRedGameBannerAdapter.toJson(writer, value.widgetList)
    writer.endObject()
  }

  /**
   * 44 is only the builder's initial capacity and does not limit the string.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ObreLiaBannerResponse").append(')')
  }
}
