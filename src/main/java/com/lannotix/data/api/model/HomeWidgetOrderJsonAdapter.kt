/*
 * Reads and writes HomeWidgetOrder as a JSON object with one id key. Unlike the response adapters,
 * it lets id be null or absent, and both cases leave it null. Unknown keys are skipped.
 */
package com.lannotix.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HomeWidgetOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeWidgetOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): HomeWidgetOrder {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is accepted here, and a repeated id keeps the last value.
        0 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeWidgetOrder(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeWidgetOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // The id goes to the nullable string adapter as it is, null included.
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HomeWidgetOrder").append(')') }
}
