/*
 * Converts Gps to and from a JSON object with latitude and longitude string keys. It follows the
 * same scheme as the other adapters: a name table, a bitmask of which keys were seen, and either a
 * direct constructor call or a cached reflective one for missing keys.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GpsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Gps>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "latitude")

  @Volatile
  private var constructorRef: Constructor<Gps>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Gps)"

  override fun fromJson(reader: JsonReader): Gps {
    var latitude: String? = null
    var longitude: String? = null
    // Bit 0 tracks latitude and bit 1 tracks longitude; each bit is cleared when its key is read,
    // even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          longitude = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared, so both keys were present and the plain
    // constructor can be used.
    if (mask0 == 0xfffffffc.toInt()) {
      return Gps(
          latitude = latitude,
          longitude = longitude
      )
    } else {
      // Used when a key was missing. For example, with only latitude present, mask0 is 0xfffffffd,
      // and bit 1 tells the constructor to use the default for longitude.
      val localConstructor: Constructor<Gps> = this.constructorRef ?:
          Gps::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: Gps?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
