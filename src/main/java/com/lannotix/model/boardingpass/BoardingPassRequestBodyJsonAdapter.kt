/*
 * Moshi adapter that reads and writes BoardingPassRequestBody as an object with a single
 * contactless key. Reading matches key names against a prebuilt options table and hands the value
 * to a String adapter. Unknown keys are skipped, and the object is built only after the closing
 * brace. Writing emits the key unconditionally and rejects a null body.
 */
package com.lannotix.model.boardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BoardingPassRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BoardingPassRequestBody>() {
  /**
   * selectName returns 0 for "contactless", matching the when branch below, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contactless")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contactless")

  override fun toString(): String = "GeneratedJsonAdapter(BoardingPassRequestBody)"

  override fun fromJson(reader: JsonReader): BoardingPassRequestBody {
    var contactless: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails at once; if the key appears twice, the later value wins.
        0 -> contactless = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactless", "contactless", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader positioned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input of {} reaches here with contactless still null and throws a missing-property error.
    return BoardingPassRequestBody(
        contactless = contactless ?: throw Util.missingProperty("contactless", "contactless", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BoardingPassRequestBody?) {
    // Callers needing null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contactless")
    stringAdapter.toJson(writer, value_.contactless)
    writer.endObject()
  }
}
