/*
 * Converts MostPlayedGamesWidgetList to and from JSON across five keys: four strings share one
 * String adapter and "list" uses a List adapter, both built from the given Moshi instance.
 * fromJson collects each property into its own nullable local as keys arrive in any order,
 * skipping unknown keys, and the constructor is called only after the object closes. A null value
 * fails at once inside the loop, while an absent key fails when the object is built. toJson writes
 * all five keys in one fixed order.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
public class MostPlayedGamesWidgetListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MostPlayedGamesWidgetList>() {
  /**
   * Branch numbers in fromJson follow this order: "widget_type" is 0 and "list" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("widget_type", "description", "title",
      "assetUrl", "list")

  /**
   * A single adapter is reused for widgetType, description, title and assetUrl, since all four are
   * plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "widgetType")

  private val listAdapter: JsonAdapter<List<MostPlayedWidgetDataList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MostPlayedWidgetDataList::class.java), emptySet(), "list")

  public override fun fromJson(reader: JsonReader): MostPlayedGamesWidgetList {
    var widgetType0: String? = null
    var description0: String? = null
    var title0: String? = null
    var assetUrl0: String? = null
    var list0: List<MostPlayedWidgetDataList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one in its local variable.
      when (reader.selectName(options)) {
        0 -> widgetType0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetType",
            "widget_type", reader)
        1 -> description0 = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        2 -> title0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> assetUrl0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetUrl",
            "assetUrl", reader)
        4 -> list0 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping unknown keys lets the server add fields without breaking parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in declaration order, so an object missing several keys reports only
    // the first missing one, for example "widget_type" before "title".
    return MostPlayedGamesWidgetList(
        widgetType = widgetType0 ?: throw Util.missingProperty("widgetType", "widget_type", reader),
        description = description0 ?: throw Util.missingProperty("description", "description",
            reader),
        title = title0 ?: throw Util.missingProperty("title", "title", reader),
        assetUrl = assetUrl0 ?: throw Util.missingProperty("assetUrl", "assetUrl", reader),
        list = list0 ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  /**
   * The value must be non-null; wrapping this adapter with nullSafe() is what allows null to be
   * written.
   */
  public override fun toJson(writer: JsonWriter, value_: MostPlayedGamesWidgetList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widget_type")
    stringAdapter.toJson(writer, value_.widgetType)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("assetUrl")
    stringAdapter.toJson(writer, value_.assetUrl)
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact length of the result: 21 characters of prefix, 25 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MostPlayedGamesWidgetList").append(')') }
}
