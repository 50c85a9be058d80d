/*
 * Converts between JSON objects and FeaturedWidgetDataList values with Moshi. Decoding collects
 * the five keys in any order into nullable locals, skips unknown keys, and builds the result only
 * after the object closes. The nested list is decoded element by element through whatever adapter
 * Moshi supplies for FeaturedDataList. toJson writes the five keys in one fixed order using the
 * same child adapters.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeaturedWidgetDataListJsonAdapter(moshi:Moshi):JsonAdapter<FeaturedWidgetDataList>(){

  /**
   * The when branches in fromJson match on these positions, 0 for widget_type through 4 for list,
   * so order here and there must agree.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("widget_type",
        "description",
        "title",
        "assetUrl",
        "list")

  /**
   * Shared by widgetType, description, title and assetUrl.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "widgetType")
  /**
   * Built from a parameterized List<FeaturedDataList> type so Moshi decodes each element as a
   * FeaturedDataList.
   */
  private val listAdapter: JsonAdapter<List<FeaturedDataList>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, FeaturedDataList::class.java),
      emptySet(), "list")


  override fun fromJson(reader: JsonReader): FeaturedWidgetDataList {
    var widgetType: String? = null
    var description: String? = null
    var title: String? = null
    var assetUrl: String? = null
    var list: List<FeaturedDataList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1, and a repeated known key keeps its last value.
      when (reader.selectName(options)) {
        0 -> widgetType =
          stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetType", "widget_type",
            reader)
        1 -> description = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("description", "description", reader)
        2 -> title = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> assetUrl = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("assetUrl", "assetUrl", reader)
        // An explicit null for list fails here, while an empty array [] is accepted and yields an
        // empty list.
        4 -> list = listAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("list", "list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key is reported after the object closes, checked in the order written, so with
    // both title and list missing the error names title.
    return FeaturedWidgetDataList(
      widgetType = widgetType ?: throw Util.missingProperty("widgetType", "widget_type", reader),
      description = description ?: throw Util.missingProperty("description", "description", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      assetUrl = assetUrl ?: throw Util.missingProperty("assetUrl", "assetUrl", reader),
      list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  /**
   * Rejects null instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FeaturedWidgetDataList?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(FeaturedWidgetDataList)"
}
