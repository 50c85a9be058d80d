/*
 * Reads and writes HotelListResponse with Moshi. It handles the single orders key, passes the
 * array to a List<OrdersItem> adapter resolved from the Moshi instance, and skips unknown keys.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HotelListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HotelListResponse>() {
  public override fun fromJson(reader: JsonReader): HotelListResponse {
    var orders: List<OrdersItem?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent or null orders key leaves orders null, and a repeated key keeps the last list
        // read.
        0 -> orders = nullableListOfOrdersItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelListResponse(
        orders = orders
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HotelListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    // Whether a null list appears as "orders":null depends on the writer's serializeNulls setting.
    nullableListOfOrdersItemAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("HotelListResponse").append(')')
    }
  private val options: JsonReader.Options = JsonReader.Options.of("orders")
  /**
   * The parameterized List type makes Moshi supply a collection adapter that reads each array
   * element with the OrdersItem adapter.
   */
  private val nullableListOfOrdersItemAdapter: JsonAdapter<List<OrdersItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OrdersItem::class.java), emptySet(), "orders")
}
