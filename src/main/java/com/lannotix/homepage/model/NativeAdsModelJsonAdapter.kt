/*
 * Maps NativeAdsModel to and from a JSON object with image, headline and callToAction keys, using
 * one String adapter for all three. fromJson tracks present keys in a bitmask. It builds directly
 * when all three appear and otherwise goes through the cached default-argument constructor, so
 * missing fields stay null.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NativeAdsModelJsonAdapter(moshi: Moshi) : JsonAdapter<NativeAdsModel>() {
  /**
   * Indices 0 to 2 here match the when branches and bits 0 to 2 of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "headline",
      "callToAction")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  @Volatile
  private var cachedConstructor: Constructor<NativeAdsModel>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NativeAdsModel").append(')') }

  override fun fromJson(reader: JsonReader): NativeAdsModel {
    var image: String? = null
    var headline: String? = null
    var callToAction: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          headline = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          callToAction = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. Example: a body with only image clears bit 0,
    // giving 0xfffffffe, so headline and callToAction take their defaults through reflection.
    return if (mask0 == 0xfffffff8.toInt()) {
      NativeAdsModel(
        image = image,
        headline = headline,
        callToAction = callToAction
      )
    } else {
      // Cached after the first lookup; this constructor takes the three strings, then the mask,
      // then a marker.
      val localConstructor: Constructor<NativeAdsModel> = this.cachedConstructor
          ?: NativeAdsModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      localConstructor.newInstance(
          image,
          headline,
          callToAction,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NativeAdsModel?) {
    // Throws on null instead of writing it; wrap with nullSafe to allow null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("callToAction")
    stringAdapter.toJson(writer, value_.callToAction)
    writer.endObject()
  }
}
