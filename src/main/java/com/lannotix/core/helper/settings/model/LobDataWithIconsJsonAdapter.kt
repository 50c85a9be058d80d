/*
 * Converts LobDataWithIcons to and from a JSON object with two required string fields, "type" and
 * "url", using one shared String adapter from the supplied Moshi instance. fromJson collects each
 * field by matching names against the options table, skips unknown names, and builds the object
 * only after the closing brace. toJson writes both fields in a fixed order and rejects a null
 * value.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class LobDataWithIconsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LobDataWithIcons>() {

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LobDataWithIcons").append(')') }

  /**
   * Order matters: selectName returns 0 for "type" and 1 for "url", matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): LobDataWithIcons {
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null fails immediately here, unlike an absent key, which fails
        // after the whole object is read.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so a missing field is reported only once the whole object,
    // including skipped unknown names, has been consumed.
    return LobDataWithIcons(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LobDataWithIcons?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
