/*
 * Converts between JSON objects and OrderKeyRequest values with Moshi, reading and writing one
 * required string field named orderId. fromJson matches each name against a fixed option list,
 * fails on a null or absent orderId, and skips any other keys. toJson writes the same one-field
 * object and throws on a null value.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderKeyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderKeyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  public override fun fromJson(reader: JsonReader): OrderKeyRequest {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for orderId and -1 for any unlisted name, so extra fields in the
      // payload are tolerated.
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderKeyRequest(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderKeyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }

  /**
   * The capacity of 37 matches the length of the text it builds.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderKeyRequest").append(')') }
}
