/*
 * Converts MarketingMessageMember to and from a JSON object with Moshi. Reading walks the object's
 * names once and matches each against a fixed option table, whose index picks the field to fill.
 * The value is then built from whatever was found. Writing emits all ten keys in a fixed order.
 * One String adapter serves every field, and the reader and writer must be positioned at the start
 * of an object.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingMessageMemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketingMessageMember>() {
  /**
   * Index order here must match the when branches in fromJson: position 0 is en-gb and 9 is zh-tw.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("en-gb", "id-id", "ja-jp",
      "ko-kr", "ms-my", "th-th", "vi-vn", "zh-cn", "zh-hk", "zh-tw")

  /**
   * Reused for all ten fields, since each is a nullable String.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "enGb")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MarketingMessageMember").append(')') }

  override fun fromJson(reader: JsonReader): MarketingMessageMember {
    var enGb: String? = null
    var idId: String? = null
    var jaJp: String? = null
    var koKr: String? = null
    var msMy: String? = null
    var thTh: String? = null
    var viVn: String? = null
    var zhCn: String? = null
    var zhHk: String? = null
    var zhTw: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for an unknown name; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> enGb = stringAdapter.fromJson(reader)
        1 -> idId = stringAdapter.fromJson(reader)
        2 -> jaJp = stringAdapter.fromJson(reader)
        3 -> koKr = stringAdapter.fromJson(reader)
        4 -> msMy = stringAdapter.fromJson(reader)
        5 -> thTh = stringAdapter.fromJson(reader)
        6 -> viVn = stringAdapter.fromJson(reader)
        7 -> zhCn = stringAdapter.fromJson(reader)
        8 -> zhHk = stringAdapter.fromJson(reader)
        9 -> zhTw = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent from the input, or present as JSON null, reaches the constructor as
    // null.
    return MarketingMessageMember(
        enGb = enGb,
        idId = idId,
        jaJp = jaJp,
        koKr = koKr,
        msMy = msMy,
        thTh = thTh,
        viVn = viVn,
        zhCn = zhCn,
        zhHk = zhHk,
        zhTw = zhTw
    )
  }

  /**
   * Throws on a null value instead of writing one; every key is written, including null fields,
   * and the writer's null settings decide what appears.
   */
  override fun toJson(writer: JsonWriter, value_: MarketingMessageMember?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en-gb")
    stringAdapter.toJson(writer, value_.enGb)
    writer.name("id-id")
    stringAdapter.toJson(writer, value_.idId)
    writer.name("ja-jp")
    stringAdapter.toJson(writer, value_.jaJp)
    writer.name("ko-kr")
    stringAdapter.toJson(writer, value_.koKr)
    writer.name("ms-my")
    stringAdapter.toJson(writer, value_.msMy)
    writer.name("th-th")
    stringAdapter.toJson(writer, value_.thTh)
    writer.name("vi-vn")
    stringAdapter.toJson(writer, value_.viVn)
    writer.name("zh-cn")
    stringAdapter.toJson(writer, value_.zhCn)
    writer.name("zh-hk")
    stringAdapter.toJson(writer, value_.zhHk)
    writer.name("zh-tw")
    stringAdapter.toJson(writer, value_.zhTw)
    writer.endObject()
  }
}
