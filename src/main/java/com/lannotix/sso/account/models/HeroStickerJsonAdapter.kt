/*
 * Converts HeroSticker to and from a JSON object with url and type keys. fromJson walks the object
 * once, matching each name to its index in the options table and reading values through one shared
 * String adapter. Names not in the table are skipped, and keys that never appear leave their field
 * null. toJson always writes both keys in the same order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeroStickerJsonAdapter(moshi: Moshi) : JsonAdapter<HeroSticker>() {
  /**
   * Index order must match the when branches in fromJson: 0 is url and 1 is type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun fromJson(reader: JsonReader): HeroSticker {
    var url: String? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read is the one kept.
    return HeroSticker(
        url = url,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value: HeroSticker?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HeroSticker)"
}
