/*
 * Converts OmsOrderResponse to and from JSON with Moshi, reading redirectUri and orderId in any
 * order and skipping unknown keys. Like the order body adapter, it records seen keys in a bitmask
 * and falls back to a cached default-argument constructor when a key is missing.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import t5.HashCombiner

public class OmsOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OmsOrderResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("redirectUri", "orderId")

  /**
   * One String delegate serves both properties, since both are strings.
   */
  private val stringAdapter: JsonAdapter<String> = HashCombiner.adapterFor(moshi,
      String::class.java, "redirectUri", "adapter(...)")

  @Volatile
  private var cachedConstructor: Constructor<OmsOrderResponse>? = null

  public override fun fromJson(reader: JsonReader): OmsOrderResponse {
    var redirectUri: String? = null
    var orderId: String? = null
    // A set bit marks a parameter absent from the JSON, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          redirectUri = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          orderId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // When both keys are present, bits 0 and 1 are cleared, leaving 0xfffffffc. With only orderId
    // given, the mask is 0xfffffffd and redirectUri takes its null default.
    return if (mask0 == 0xfffffffc.toInt()) {
      OmsOrderResponse(redirectUri, orderId)
    } else {
      // The reflective lookup runs only while no constructor is cached; later reads reuse the
      // stored one.
      val localConstructor: Constructor<OmsOrderResponse> = this.cachedConstructor ?:
          OmsOrderResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
          }
      localConstructor.newInstance(redirectUri, orderId, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OmsOrderResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written every time, even when their values are null.
    writer.name("redirectUri")
    stringAdapter.toJson(writer, value_.redirectUri)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }

  public override fun toString(): String =
      HashCombiner.sizedString(38, "GeneratedJsonAdapter(OmsOrderResponse)", "toString(...)")
}
