/*
 * Reads and writes MobileDetails as a JSON object of five string keys through Moshi. fromJson
 * walks the object once, storing each recognised key and clearing its bit in a mask. It then uses
 * the plain constructor when all five keys appeared, and otherwise Kotlin's synthetic defaults
 * constructor, so absent keys take their declared defaults. The reflected constructor is looked up
 * once and cached. toJson writes the same five keys in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MobileDetails>() {
  /**
   * Indexes 0 to 4 match the when branches below and mask bits 0 to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_brand", "device_model",
      "platform", "os_version", "os")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceBrand")

  @Volatile
  private var constructorRef: Constructor<MobileDetails>? = null

  override fun fromJson(reader: JsonReader): MobileDetails {
    var deviceBrand: String? = null
    var deviceModel: String? = null
    var platform: String? = null
    var osVersion: String? = null
    var os: String? = null
    reader.beginObject()
    // Starts with all bits set, and reading a key clears its bit, so an explicit JSON null still
    // counts as present and is passed instead of the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceBrand = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          deviceModel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          platform = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          osVersion = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          os = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low five bits gives 0xffffffe0. Example: a body with only platform and os
    // clears bits 2 and 4, giving 0xffffffeb, so bits 0, 1 and 3 make the defaults constructor
    // fill brand, model and osVersion.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MobileDetails(
          deviceBrand = deviceBrand,
          deviceModel = deviceModel,
          platform = platform,
          osVersion = osVersion,
          os = os
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MobileDetails> = this.constructorRef ?:
          MobileDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it}
      return localConstructor.newInstance(
          deviceBrand,
          deviceModel,
          platform,
          osVersion,
          os,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MobileDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_brand")
    stringAdapter.toJson(writer, value_.deviceBrand)
    writer.name("device_model")
    stringAdapter.toJson(writer, value_.deviceModel)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("os")
    stringAdapter.toJson(writer, value_.os)
    writer.endObject()
  }

  /**
   * Capacity 35 is the 21 + 13 + 1 characters appended.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MobileDetails").append(')') }
}
