/*
 * Converts MostPlayedGameByWidgetResponse to and from JSON using one key, "widgets", which it
 * reads and writes through a List adapter built from the given Moshi instance. fromJson scans the
 * object once, keeps the last "widgets" value it sees, skips every other key, and builds the
 * response only after the object is closed. toJson always writes exactly that one key.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
public class MostPlayedGameByWidgetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MostPlayedGameByWidgetResponse>() {
  /**
   * The position of each name here is the index selectName returns, so a new key needs both an
   * entry and a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("widgets")

  private val widgetListAdapter: JsonAdapter<List<MostPlayedGamesWidgetList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MostPlayedGamesWidgetList::class.java), emptySet(), "widgetList")

  public override fun fromJson(reader: JsonReader): MostPlayedGameByWidgetResponse {
    var widgetList0: List<MostPlayedGamesWidgetList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, so a present but null "widgets" never becomes an empty
        // list.
        0 -> widgetList0 = widgetListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetList",
            "widgets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so an object with no "widgets" key fails here with a
    // missing-property error.
    return MostPlayedGameByWidgetResponse(
        widgetList = widgetList0 ?: throw Util.missingProperty("widgetList", "widgets",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MostPlayedGameByWidgetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widgets")
    widgetListAdapter.toJson(writer, value_.widgetList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MostPlayedGameByWidgetResponse").append(')') }
}
