/*
 * Converts Meta to and from a JSON object whose only recognised key is Version. Reading walks the
 * object's names, keeps the last Version value seen and skips every other key.
 */
package com.lannotix.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Meta>() {
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("Version")

  /**
   * This is the boxed Integer type, so a JSON null or an absent key leaves version null rather
   * than failing.
   */
  private val versionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  public override fun fromJson(reader: JsonReader): Meta {
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> version = versionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Meta(
        version = version,
    )
  }

  /**
   * A null Meta is rejected here, so callers must wrap the adapter with nullSafe() to write one.
   */
  public override fun toJson(writer: JsonWriter, value_: Meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Version")
    versionAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
