/*
 * Converts between JSON objects and CountryChip. fromJson matches each name against a two-entry
 * table and reads both values with one String adapter. It skips unknown names and throws when
 * either field is null or missing. toJson writes id, then label.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CountryChipJsonAdapter(moshi: Moshi) : JsonAdapter<CountryChip>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  /**
   * This one String adapter reads and writes both fields, even though it is requested under the
   * name "id".
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(CountryChip)"

  override fun fromJson(reader: JsonReader): CountryChip {
    var id: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, and a repeated "id" key overwrites the earlier value, so the
        // last one wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"x"} reaches here with label still null, so missingProperty is thrown for
    // label.
    return CountryChip(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CountryChip?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }
}
