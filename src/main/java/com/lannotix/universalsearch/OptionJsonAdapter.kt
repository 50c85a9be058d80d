/*
 * Maps Option to a JSON object holding a data array and a type string. The list adapter is
 * requested from Moshi for List<Item>, so each element is decoded by the adapter Moshi holds for
 * Item.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("data", "type")

  /**
   * List::class.java by itself carries no element type, so the parameterized type is what tells
   * Moshi the entries are Item.
   */
  private val itemListAdapter: JsonAdapter<List<Item>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Item::class.java), emptySet(), "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): Option {
    var data: List<Item>? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        // A JSON null and an absent data key both leave data null; only an actual array becomes a
        // list.
        0 -> data = itemListAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Option(
            data = data,
            type = type
        )
  }

  override fun toJson(writer: JsonWriter, value_: Option?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    itemListAdapter.toJson(writer, value_.data)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 28 is 21 for "GeneratedJsonAdapter(", 6 for Option, and 1 for ")".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Option").append(')')
    }
}
