/*
 * Reads and writes SupportedCountry as JSON using Moshi. The nested gps object goes through the
 * Gps adapter obtained from the Moshi instance. Found keys clear bits in a mask, which decides
 * whether the direct constructor or the cached reflective default-arguments constructor builds the
 * result.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportedCountryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupportedCountry>() {
  /**
   * Index order here (code, flag, gps, name) must match the when branches and the mask bits 0 to
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "flag", "gps", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Delegates the gps value to whatever Gps adapter Moshi resolves.
   */
  private val gpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(), "gps")

  @Volatile
  private var constructorRef: Constructor<SupportedCountry>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SupportedCountry)"

  override fun fromJson(reader: JsonReader): SupportedCountry {
    var code: String? = null
    var flag: String? = null
    var gps: Gps? = null
    var name: String? = null
    // A key that appears twice is read twice, so the later value wins and its bit stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          flag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          gps = gpsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared, so every key was present.
    if (mask0 == 0xfffffff0.toInt()) {
      return SupportedCountry(
          code = code,
          flag = flag,
          gps = gps,
          name = name
      )
    } else {
      // Reflective lookup of the constructor taking the four values plus a mask and a marker. It
      // is cached after the first use, and any set bit makes that parameter use its declared null
      // default.
      val localConstructor: Constructor<SupportedCountry> = this.constructorRef
          ?: SupportedCountry::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Gps::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          flag,
          gps,
          name,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value and otherwise writes all four keys in a fixed order, nulls included.
   */
  override fun toJson(writer: JsonWriter, value_: SupportedCountry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("flag")
    stringAdapter.toJson(writer, value_.flag)
    writer.name("gps")
    gpsAdapter.toJson(writer, value_.gps)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
