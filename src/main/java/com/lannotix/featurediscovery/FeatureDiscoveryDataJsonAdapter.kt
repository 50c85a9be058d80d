/*
 * Reads and writes FeatureDiscoveryData as a JSON object whose only recognised key is nrs, and
 * hands that value to the FeatureDiscovery adapter obtained from Moshi. fromJson records in a bit
 * mask whether nrs appeared. It then builds the object directly or through the defaults
 * constructor, which it caches across calls.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureDiscoveryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureDiscoveryData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("nrs")

  private val featureDiscoveryAdapter: JsonAdapter<FeatureDiscovery?> =
      moshi.adapter(FeatureDiscovery::class.java, emptySet(), "nrs")

  @Volatile
  private var cachedConstructor: Constructor<FeatureDiscoveryData>? = null

  override fun fromJson(reader: JsonReader): FeatureDiscoveryData {
    var result: FeatureDiscovery? = null
    reader.beginObject()
    // Bit 0 set means nrs was absent and its default applies; -1 marks every parameter as missing.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result = featureDiscoveryAdapter.fromJson(reader)
          // Clearing bit 0 records that nrs was seen, even when its value is null; a repeated key
          // overwrites result.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      FeatureDiscoveryData(
          nrs = result
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FeatureDiscoveryData> = this.cachedConstructor
          ?: FeatureDiscoveryData::class.java.getDeclaredConstructor(
              FeatureDiscovery::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.cachedConstructor = it }
      // For {} the mask stays -1, so the constructor's default for nrs is used instead of result.
      localConstructor.newInstance(
          result,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeatureDiscoveryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nrs")
    featureDiscoveryAdapter.toJson(writer, value_.nrs)
    writer.endObject()
  }

  /**
   * Capacity 42 matches the length of GeneratedJsonAdapter(FeatureDiscoveryData).
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("FeatureDiscoveryData").append(')')
  }
}
