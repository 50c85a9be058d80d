/*
 * Reads and writes SettingsRequest as a JSON object with the keys version, language, country and
 * platform. fromJson matches each name against options by index and decodes the value with either
 * the integer adapter or the one string adapter shared by the three text fields. It skips unknown
 * keys, then builds the request only if all four keys were found. toJson always writes the four
 * keys in that fixed order.
 */
package com.lannotix.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SettingsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SettingsRequest>() {
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SettingsRequest").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("version", "language", "country",
      "platform")

  private val versionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  public override fun fromJson(reader: JsonReader): SettingsRequest {
    var version: Int? = null
    var language: String? = null
    var country: String? = null
    var platform: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 for version through 3 for platform, or -1
      // for any other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        2 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        3 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which raises a missing-property error; for
    // example, an object with only version and language fails on country.
    return SettingsRequest(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SettingsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
