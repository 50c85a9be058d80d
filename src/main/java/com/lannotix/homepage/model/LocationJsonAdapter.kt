/*
 * Converts Location to and from a JSON object whose five keys are all required strings. fromJson
 * fills locals by key and throws on a null value at once, but on a missing key only after the
 * whole object is read. toJson writes the five keys in constructor order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Location].
 */
class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {

  /**
   * Indexes 0 to 4 here map to the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country","latitude","longitude","city","nearestAirport")

  /**
   * A single String adapter serves all five keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "country")

  override fun fromJson(reader: JsonReader): Location {
    var country: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var city: String? = null
    var nearestAirport: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the value as well, so the reader stays aligned on the next name.
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws here, naming the key; a repeated key overwrites the earlier
          // value.
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
        }
        1 -> {
          latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        }
        2 -> {
          longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        }
        3 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        }
        4 -> {
          nearestAirport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nearestAirport", "nearestAirport", reader)
        }
      }
    }
    reader.endObject()
    // A local still null here means its key never appeared, e.g. an object without "city" fails
    // with missingProperty for city.
    return Location(
        if (country != null) country else throw Util.missingProperty("country", "country", reader),
        if (latitude != null) latitude else throw Util.missingProperty("latitude", "latitude", reader),
        if (longitude != null) longitude else throw Util.missingProperty("longitude", "longitude", reader),
        if (city != null) city else throw Util.missingProperty("city", "city", reader),
        if (nearestAirport != null) nearestAirport else throw Util.missingProperty("nearestAirport", "nearestAirport", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("nearestAirport")
    stringAdapter.toJson(writer, value_.nearestAirport)
    writer.endObject()
  }

  override fun toString(): String {
    // 30 is the exact length of "GeneratedJsonAdapter(Location)": 21 + 8 + 1.
    return buildString(30) {
        append("GeneratedJsonAdapter(")
        append("Location")
        append(')')
    }
  }
}
