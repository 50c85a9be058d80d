/*
 * Converts a Meta object to and from a JSON object that holds one integer field, "version", using
 * an Int adapter obtained from the given Moshi instance. fromJson matches field names against a
 * prebuilt options list, skips unknown fields, and throws if version is null or absent. toJson
 * rejects a null Meta and writes only the version.
 */
package com.lannotix.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java, emptySet(),
      "version")

  override fun toString(): kotlin.String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }

  override fun fromJson(reader: JsonReader): Meta {
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "version" and -1 for any other name, so unknown fields are skipped
      // rather than failing.
      when (reader.selectName(options)) {
        0 -> {
            version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent version throws instead of getting a default value.
    return Meta(
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
