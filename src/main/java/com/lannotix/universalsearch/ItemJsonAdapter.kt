/*
 * Turns an Item into a JSON object and back, mapping keys such as min_sub_price and currency_code
 * onto the Kotlin properties. fromJson collects each recognised key into a local variable and
 * builds Item once the object ends. toJson writes every property in a fixed order. One string
 * adapter serves all seven string fields.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
  /**
   * These positions drive the when branches in fromJson: selectName returns 0 for "image", 1 for
   * "min_sub_price", and so on up to 7 for "currency_code".
   */
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("image", "min_sub_price",
      "name", "type", "url", "uuid", "value", "currency_code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "minSubPrice")

  override fun fromJson(reader: JsonReader): Item {
    // minSubPrice is nullable here only so the code can tell whether the key was seen; the string
    // locals simply stay null when their keys are absent.
    var minSubPrice: Double? = null
    var image: String? = null
    var name: String? = null
    var type: String? = null
    var url: String? = null
    var uuid: String? = null
    var value: String? = null
    var currencyCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch just reassigns its local, so if a key is repeated, its last value wins.
      when (reader.selectName(nameOptions)) {
        0 -> image = stringAdapter.fromJson(reader)
        // A min_sub_price key that is present but null fails here with unexpectedNull, while a
        // missing key fails later at construction with missingProperty.
        1 -> minSubPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minSubPrice",
            "min_sub_price", reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader)
        4 -> url = stringAdapter.fromJson(reader)
        5 -> uuid = stringAdapter.fromJson(reader)
        6 -> value = stringAdapter.fromJson(reader)
        7 -> currencyCode = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Item(
            image = image,
            minSubPrice = minSubPrice ?: throw Util.missingProperty("minSubPrice", "min_sub_price",
                reader),
            name = name,
            type = type,
            url = url,
            uuid = uuid,
            value = value,
            currencyCode = currencyCode
        )
  }

  /**
   * Null properties are passed to their adapters like any other value; whether the name and value
   * then appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("min_sub_price")
    doubleAdapter.toJson(writer, value_.minSubPrice)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("currency_code")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.endObject()
  }

  /**
   * 26 is the exact length of "GeneratedJsonAdapter(Item)": 21 characters for the prefix and its
   * parenthesis, 4 for Item, and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Item").append(')')
    }
}
