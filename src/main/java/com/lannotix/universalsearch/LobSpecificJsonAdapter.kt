/*
 * Converts LobSpecific to and from a JSON object with the keys ecommerce, hotel and travel,
 * handing each nested object to an adapter obtained from Moshi. All three properties are optional:
 * fromJson leaves absent keys null, and toJson writes the keys in a fixed order.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LobSpecificJsonAdapter(moshi: Moshi) : JsonAdapter<LobSpecific>() {
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("ecommerce", "hotel", "travel")

  private val ecommerceAdapter: JsonAdapter<Ecommerce?> = moshi.adapter(Ecommerce::class.java,
      emptySet(), "ecommerce")

  private val hotelAdapter: JsonAdapter<Hotel?> = moshi.adapter(Hotel::class.java, emptySet(),
      "hotel")

  private val travelAdapter: JsonAdapter<Travel?> = moshi.adapter(Travel::class.java, emptySet(),
      "travel")

  override fun fromJson(reader: JsonReader): LobSpecific {
    var ecommerce: Ecommerce? = null
    var hotel: Hotel? = null
    var travel: Travel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The result is 0, 1 or 2 following the order in nameOptions, or -1 for any other key; for
      // -1 both the name and the value are skipped, so the reader lands on the next key.
      when (reader.selectName(nameOptions)) {
        0 -> ecommerce = ecommerceAdapter.fromJson(reader)
        1 -> hotel = hotelAdapter.fromJson(reader)
        2 -> travel = travelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LobSpecific(
            ecommerce = ecommerce,
            hotel = hotel,
            travel = travel
        )
  }

  /**
   * A null LobSpecific is rejected here, but its null properties are passed through to their
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value_: LobSpecific?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ecommerce")
    ecommerceAdapter.toJson(writer, value_.ecommerce)
    writer.name("hotel")
    hotelAdapter.toJson(writer, value_.hotel)
    writer.name("travel")
    travelAdapter.toJson(writer, value_.travel)
    writer.endObject()
  }

  /**
   * 33 is the length of "GeneratedJsonAdapter(LobSpecific)": 21 for the prefix, 11 for the class
   * name, and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LobSpecific").append(')')
    }
}
