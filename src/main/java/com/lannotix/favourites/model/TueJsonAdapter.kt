/*
 * Converts Tue to and from a JSON object keyed close and open, using one shared string adapter for
 * both values. fromJson collects the values into locals and builds Tue once the object ends;
 * toJson always writes close first, then open.
 */
package com.lannotix.favourites.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TueJsonAdapter(moshi: Moshi) : JsonAdapter<Tue>() {
  /**
   * selectName maps close to 0, open to 1 and any other name to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("close", "open")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "close")

  override fun fromJson(reader: JsonReader): Tue {
    var close: String? = null
    var open: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a missing key leaves that field null.
      when (reader.selectName(options)) {
        0 -> close = stringAdapter.fromJson(reader)
        1 -> open = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the reader would not be at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tue(
        close = close,
        open = open
    )
  }

  override fun toJson(writer: JsonWriter, value: Tue?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("close")
    stringAdapter.toJson(writer, value.close)
    writer.name("open")
    stringAdapter.toJson(writer, value.open)
    writer.endObject()
  }

  /**
   * Yields the text GeneratedJsonAdapter(Tue).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Tue").append(')')
    }
}
