/*
 * Converts a ShippingAddress to and from a JSON object through Moshi. fromJson matches each key
 * against a fixed name table and collects values in locals, then builds the object once the whole
 * object has been read. toJson writes the same keys in the same order. The JSON key
 * "shippingAddressId" carries the id property and "area" carries city, so both directions must
 * keep these pairings. isPreferred is the only value that may be neither null nor absent.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingAddress>() {
  /**
   * selectName returns the position of a key in this table, so each when branch in fromJson
   * depends on this order; "area" at index 8 fills city.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shippingAddressId", "label",
      "contactName", "contactNumber", "isPreferred", "country", "countryCode", "state", "area",
      "postalCode", "place")

  /**
   * A single nullable string adapter serves all ten string properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPreferred")

  override fun toString(): String = "GeneratedJsonAdapter(ShippingAddress)"

  override fun fromJson(reader: JsonReader): ShippingAddress {
    // Every local starts as null, so a key absent from the JSON leaves the matching nullable
    // property null, while a null isPreferred signals a missing key.
    var id: String? = null
    var label: String? = null
    var contactName: String? = null
    var contactNumber: String? = null
    var isPreferred: Boolean? = null
    var country: String? = null
    var countryCode: String? = null
    var state: String? = null
    var city: String? = null
    var postalCode: String? = null
    var place: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> label = stringAdapter.fromJson(reader)
        2 -> contactName = stringAdapter.fromJson(reader)
        3 -> contactNumber = stringAdapter.fromJson(reader)
        // An explicit JSON null here throws unexpectedNull, whereas an absent key is caught only
        // when the object is built.
        4 -> isPreferred = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isPreferred", "isPreferred", reader)
        5 -> country = stringAdapter.fromJson(reader)
        6 -> countryCode = stringAdapter.fromJson(reader)
        7 -> state = stringAdapter.fromJson(reader)
        8 -> city = stringAdapter.fromJson(reader)
        9 -> postalCode = stringAdapter.fromJson(reader)
        10 -> place = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // By this point the closing brace has been consumed; a missing isPreferred throws
    // missingProperty instead of taking a default.
    return ShippingAddress(
        id = id,
        label = label,
        contactName = contactName,
        contactNumber = contactNumber,
        isPreferred = isPreferred ?: throw Util.missingProperty("isPreferred", "isPreferred",
            reader),
        country = country,
        countryCode = countryCode,
        state = state,
        city = city,
        postalCode = postalCode,
        place = place
    )
  }

  /**
   * A null value is rejected because writing JSON null needs the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ShippingAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shippingAddressId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("contactName")
    stringAdapter.toJson(writer, value_.contactName)
    writer.name("contactNumber")
    stringAdapter.toJson(writer, value_.contactNumber)
    writer.name("isPreferred")
    booleanAdapter.toJson(writer, value_.isPreferred)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    // city goes out under "area", the same key fromJson reads it from, so a round trip keeps the
    // value.
    writer.name("area")
    stringAdapter.toJson(writer, value_.city)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("place")
    stringAdapter.toJson(writer, value_.place)
    writer.endObject()
  }
}
