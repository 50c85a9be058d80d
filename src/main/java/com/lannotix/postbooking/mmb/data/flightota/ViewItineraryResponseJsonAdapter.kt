/*
 * Maps ViewItineraryResponse to a JSON object whose single required key is "Itinerary", stored in
 * the itinerary property. It needs no mask or reflection: a JSON null value or a missing key
 * raises a JsonDataException through Moshi's Util helpers.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewItineraryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViewItineraryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Itinerary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itinerary")

  override fun fromJson(reader: JsonReader): ViewItineraryResponse {
    var itinerary: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A later duplicate "Itinerary" key replaces an earlier one, and an explicit null fails
        // here, before the object ends.
        0 -> itinerary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itinerary", "Itinerary", reader)
      }
    }
    reader.endObject()
    return ViewItineraryResponse(
      itinerary = itinerary ?: throw Util.missingProperty("itinerary", "Itinerary", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ViewItineraryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Itinerary")
    stringAdapter.toJson(writer, value_.itinerary)
    writer.endObject()
  }

  /**
   * 43 is 21 prefix characters, 21 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ViewItineraryResponse").append(')')
  }
}
