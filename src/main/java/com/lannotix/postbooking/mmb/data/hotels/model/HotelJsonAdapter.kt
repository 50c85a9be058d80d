/*
 * Converts between a JSON object and a Hotel with Moshi, passing every field to a String adapter
 * obtained from the Moshi instance. fromJson keeps each recognised value in a local variable and
 * builds the Hotel only after the object ends. toJson writes the nine names in a fixed order.
 * orderId is the one required field: reading fails if it is absent or null, while any other field
 * may be missing or null.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotelJsonAdapter(moshi: Moshi) : JsonAdapter<Hotel>() {
  public override fun fromJson(reader: JsonReader): Hotel {
    var name: String? = null
    var status: String? = null
    var location: String? = null
    var orderId: String? = null
    var orderNumber: String? = null
    var checkInDate: String? = null
    var checkoutDate: String? = null
    var checkInDisplay: String? = null
    var checkOutDisplay: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, so these branch numbers must stay aligned
      // with that list's order. A repeated name overwrites the earlier value: two orderId entries
      // "A1" then "B2" yield "B2".
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> location = nullableStringAdapter.fromJson(reader)
        // A JSON null for orderId throws here at once instead of being stored; an absent key is
        // caught after the loop.
        3 -> orderId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orderId", "orderId", reader)
        4 -> orderNumber = nullableStringAdapter.fromJson(reader)
        5 -> checkInDate = nullableStringAdapter.fromJson(reader)
        6 -> checkoutDate = nullableStringAdapter.fromJson(reader)
        7 -> checkInDisplay = nullableStringAdapter.fromJson(reader)
        8 -> checkOutDisplay = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread; skipValue consumes all of it, including
          // nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // orderId is checked here because a missing key never reaches branch 3, so a body like
    // {"name":"X"} fails through missingProperty.
    return Hotel(
        name = name,
        status = status,
        location = location,
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        orderNumber = orderNumber,
        checkInDate = checkInDate,
        checkoutDate = checkoutDate,
        checkInDisplay = checkInDisplay,
        checkOutDisplay = checkOutDisplay
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Hotel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("orderNumber")
    nullableStringAdapter.toJson(writer, value_.orderNumber)
    writer.name("checkInDate")
    nullableStringAdapter.toJson(writer, value_.checkInDate)
    writer.name("checkoutDate")
    nullableStringAdapter.toJson(writer, value_.checkoutDate)
    writer.name("checkInDisplay")
    nullableStringAdapter.toJson(writer, value_.checkInDisplay)
    writer.name("checkOutDisplay")
    nullableStringAdapter.toJson(writer, value_.checkOutDisplay)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("Hotel").append(')')
    }
  private val options: JsonReader.Options = JsonReader.Options.of("name", "status",
      "location", "orderId", "orderNumber", "checkInDate", "checkoutDate", "checkInDisplay",
      "checkOutDisplay")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name" )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")
}
