/*
 * Converts ActiveUnlimitedPassesForCountryResponse to and from a JSON object whose only known key
 * is "data", and hands that value to the Passes adapter from the supplied Moshi. fromJson records
 * in a bitmask whether "data" appeared and uses that to choose a constructor. toJson always writes
 * "data". The defaults constructor, found by reflection, is cached across calls.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActiveUnlimitedPassesForCountryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActiveUnlimitedPassesForCountryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Passes> = moshi.adapter(Passes::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorCache: Constructor<*>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ActiveUnlimitedPassesForCountryResponse)"

  public override fun fromJson(reader: JsonReader): ActiveUnlimitedPassesForCountryResponse {
    var data: Passes? = null
    // Every bit starts set, and bit 0 is cleared once "data" is read. A bit that is still set
    // marks a parameter whose Kotlin default must be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means only bit 0 was cleared, so "data" was present and the plain constructor
    // works with no defaults needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return ActiveUnlimitedPassesForCountryResponse(
        data = data
      )
    }

    // Otherwise the synthetic constructor that takes the mask and a marker lets Kotlin apply the
    // default for "data". It is looked up once and kept in the volatile field.
    val localConstructorCache = this.constructorCache
    return if (localConstructorCache == null) {
      val constructor =
          ActiveUnlimitedPassesForCountryResponse::class.java.getDeclaredConstructor(Passes::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      constructor.newInstance(
        data,
        mask0,
        null)
    } else {
      localConstructorCache.newInstance(
        data,
        mask0,
        null)
    } as ActiveUnlimitedPassesForCountryResponse
  }

  public override fun toJson(writer: JsonWriter,
      value_: ActiveUnlimitedPassesForCountryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
