/*
 * Converts RecommendationMedataDataTargeting to and from JSON with Moshi, using one String adapter
 * for all three properties. fromJson reads keys in any order, skips unknown ones and clears one
 * mask bit for each recognised key. The mask then selects either the direct constructor or the
 * cached default-arguments constructor. toJson writes city, country and promoted_content in that
 * order and rejects a null value.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendationMedataDataTargetingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendationMedataDataTargeting>() {
  /**
   * promoted_content is the JSON name for promotedContent, so it sits at index 2 and lands in the
   * third when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "country",
      "promoted_content")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  @Volatile
  private var constructorRef: Constructor<RecommendationMedataDataTargeting>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RecommendationMedataDataTargeting)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): RecommendationMedataDataTargeting {
    reader.beginObject()
    var city: String? = null
    var country: String? = null
    var promotedContent: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          country = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          promotedContent = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys are present, bits 0 to 2 are cleared and the mask is 0xfffffff8. If only
    // country arrives, the mask is 0xfffffffd, and bits 0 and 2 tell the constructor to default
    // city and promotedContent.
    return if (mask0 == 0xfffffff8.toInt()) {
      RecommendationMedataDataTargeting(
          city = city,
          country = country,
          promotedContent = promotedContent
      )
    } else {
      val localConstructor: Constructor<RecommendationMedataDataTargeting> =
          this.constructorRef ?:
          RecommendationMedataDataTargeting::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
              }
      // The arguments follow the declared parameter order, then the mask, then null for the marker
      // slot.
      localConstructor.newInstance(
          city,
          country,
          promotedContent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendationMedataDataTargeting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("promoted_content")
    stringAdapter.toJson(writer, value_.promotedContent)
    writer.endObject()
  }
}
