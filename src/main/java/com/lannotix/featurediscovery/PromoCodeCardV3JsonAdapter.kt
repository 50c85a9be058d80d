/*
 * Reads and writes PromoCodeCardV3 as a JSON object of six string fields with Moshi. fromJson
 * walks the object and matches each key against the options table. It reads each value with one
 * shared String adapter and clears the matching mask bit. toJson writes every field under its
 * snake_case key in the same order. If any key was missing, the instance is built through Kotlin's
 * defaults constructor, found reflectively once and kept in constructorCache.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoCodeCardV3JsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromoCodeCardV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cta_text", "cta_type",
      "description", "promo_code", "promo_value_text", "validity_text")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ctaText")

  /**
   * Volatile, so a constructor stored by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorCache: Constructor<PromoCodeCardV3>? = null

  public override fun fromJson(reader: JsonReader): PromoCodeCardV3 {
    var ctaText: String? = null
    var ctaType: String? = null
    var description: String? = null
    var promoCode: String? = null
    var promoValueText: String? = null
    var validityText: String? = null
    // Bits 0 to 5 track the six properties in options order; a key present with a null value still
    // clears its bit, so the null read is passed on instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ctaText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ctaType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          promoCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          promoValueText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          validityText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          // Keys outside the six options are skipped along with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All bits cleared means every property was read; otherwise the synthetic
    // constructor fills the missing ones with their defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      return PromoCodeCardV3(
          ctaText, ctaType, description, promoCode, promoValueText, validityText)
    } else {
      val localConstructor: Constructor<PromoCodeCardV3> = this.constructorCache ?:
          PromoCodeCardV3::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      return localConstructor.newInstance(
          ctaText,
          ctaType,
          description,
          promoCode,
          promoValueText,
          validityText,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PromoCodeCardV3?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cta_text")
    stringAdapter.toJson(writer, value_.ctaText)
    writer.name("cta_type")
    stringAdapter.toJson(writer, value_.ctaType)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("promo_code")
    stringAdapter.toJson(writer, value_.promoCode)
    writer.name("promo_value_text")
    stringAdapter.toJson(writer, value_.promoValueText)
    writer.name("validity_text")
    stringAdapter.toJson(writer, value_.validityText)
    writer.endObject()
  }

  /**
   * Capacity 37 matches the produced text: 21 characters of prefix, 15 of the class name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromoCodeCardV3").append(')') }
}
