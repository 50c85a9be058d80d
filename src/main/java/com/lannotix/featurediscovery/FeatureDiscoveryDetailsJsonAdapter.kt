/*
 * Converts FeatureDiscoveryDetails to and from a JSON object with the single key data, and hands
 * that value to Moshi's FeatureDiscoveryData adapter, which in turn handles nrs. Reading skips
 * unknown keys and records in a bit mask whether data appeared. That mask chooses between a direct
 * constructor call and a defaults constructor that is looked up lazily and cached.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureDiscoveryDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureDiscoveryDetails>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val featureDiscoveryDataAdapter: JsonAdapter<FeatureDiscoveryData?> =
      moshi.adapter(FeatureDiscoveryData::class.java, emptySet(), "data")

  /**
   * Volatile so a constructor found by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<FeatureDiscoveryDetails>? = null

  override fun fromJson(reader: JsonReader): FeatureDiscoveryDetails {
    var result0: FeatureDiscoveryData? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = featureDiscoveryDataAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0, marking data as supplied even if it was JSON null.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      FeatureDiscoveryDetails(
          data = result0
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FeatureDiscoveryDetails> = this.cachedConstructor
          ?: FeatureDiscoveryDetails::class.java.getDeclaredConstructor(
              FeatureDiscoveryData::class.java, 
              Int::class.javaPrimitiveType, 
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          result0,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeatureDiscoveryDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The data name is always written, and the nested adapter handles a null value.
    writer.name("data")
    featureDiscoveryDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 45 is the length of GeneratedJsonAdapter(FeatureDiscoveryDetails).
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("FeatureDiscoveryDetails").append(')')
  }
}
