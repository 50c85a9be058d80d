/*
 * Reads and writes AutoCheckinData as a JSON object with the keys status and data. fromJson
 * matches each name against options and hands the value to the String or Data adapter taken from
 * Moshi. It builds the object only after the whole JSON object has been read.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CLASS - DO NOT MODIFY
 */
@Suppress("DEPRECATION")
class AutoCheckinDataJsonAdapter(moshi: Moshi) : JsonAdapter<AutoCheckinData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(AutoCheckinData)"

  override fun fromJson(reader: JsonReader): AutoCheckinData {
    var status: String? = null
    var data: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for status, 1 for data and -1 for any other key, which is skipped; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, while an explicit JSON null already threw above.
    return AutoCheckinData(
      status = status ?: throw Util.missingProperty("status", "status", reader),
      data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null value throws, and the fields are always written with status first, then data.
   */
  override fun toJson(writer: JsonWriter, value_: AutoCheckinData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
