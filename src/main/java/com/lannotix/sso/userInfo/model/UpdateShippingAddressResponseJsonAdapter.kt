/*
 * Converts UpdateShippingAddressResponse to and from JSON with Moshi, handling one nullable string
 * field, shippingAddressId. fromJson matches each key against a prebuilt options table, skips any
 * key it does not know and builds the data class after the object closes. toJson always writes the
 * name first, then hands the value to the same string adapter.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UpdateShippingAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateShippingAddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shippingAddressId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shippingAddressId")

  public override fun fromJson(reader: JsonReader): UpdateShippingAddressResponse {
    var shippingAddressId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched option's index, which is 0 for shippingAddressId, or -1 for
      // any other key.
      when (reader.selectName(options)) {
        // If the key is repeated, the last value wins. If it is missing, the field stays null.
        0 -> shippingAddressId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateShippingAddressResponse(
        shippingAddressId = shippingAddressId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateShippingAddressResponse?) {
    // A null value throws here instead of writing JSON null. Wrapping the adapter with nullSafe()
    // handles that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shippingAddressId")
    nullableStringAdapter.toJson(writer, value_.shippingAddressId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UpdateShippingAddressResponse").append(')')
    }
}
