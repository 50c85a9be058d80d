/*
 * Converts OnBoardingResponse to and from JSON for Moshi. fromJson hands the "data" value to an
 * adapter fetched once from the Moshi instance, and records in a bit mask whether that key
 * appeared. The mask then picks either the plain constructor or a cached reflective one that
 * applies the null default. toJson writes the single key back.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnBoardingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OnBoardingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<OnBoardingData> =
      moshi.adapter(OnBoardingData::class.java, emptySet(), "data")

  @Volatile
  private var constructorCache: Constructor<OnBoardingResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OnBoardingResponse)"

  override fun fromJson(reader: JsonReader): OnBoardingResponse {
    reader.beginObject()
    var data: OnBoardingData? = null
    // Every bit starts set, meaning "use the default"; bit 0 stands for data and is cleared once
    // the key is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = dataAdapter.fromJson(reader)
          // A repeated "data" key overwrites the earlier value. The property is nullable, so no
          // null check is made here.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"data":{...}} leaves 0xfffffffe and takes the direct call, while {} leaves -1, so
    // the synthetic constructor sees bit 0 set and uses the null default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OnBoardingResponse(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OnBoardingResponse> =
          this.constructorCache ?: OnBoardingResponse::class.java.getDeclaredConstructor(
              OnBoardingData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also {
                  // Cached after the first lookup; concurrent first calls may each look it up and
                  // store the same constructor.
                  this.constructorCache = it
              }
      localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OnBoardingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written on every call, whatever the value of data.
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
