/*
 * Reads and writes NativeAdsBanner as a JSON object with six nullable string fields. fromJson
 * matches each name against a fixed options list, stores the value and clears that field's bit in
 * a mask. If the low six bits all end up cleared, every field was present and the constructor is
 * called directly. Otherwise a cached reflective constructor lets Kotlin apply the defaults for
 * the absent fields. toJson always writes all six fields, including nulls.
 */
package com.lannotix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NativeAdsBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NativeAdsBanner>() {
  /**
   * The index order here must match the when branches in fromJson, from widgetName at 0 through
   * adUnitId at 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("widgetName", "adId", "widgetID", "position", "templateId", "adUnitId")

  /**
   * One adapter serves all six fields because they all share the String? type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "widgetName")

  @Volatile
  private var constructorRef: Constructor<NativeAdsBanner>? = null

  override fun fromJson(reader: JsonReader): NativeAdsBanner {
    var widgetName: String? = null
    var adId: String? = null
    var widgetID: String? = null
    var position: String? = null
    var templateId: String? = null
    var adUnitId: String? = null
    // All bits start set, and a set bit means that field was not seen. For example, if only adId
    // is present, bit 0x2 is cleared and the mask becomes 0xFFFFFFFD.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          widgetName = stringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          adId = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          widgetID = stringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          position = stringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          templateId = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          adUnitId = stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only its low six bits clear, so this holds only when every field was read,
    // even if some values were JSON null.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NativeAdsBanner(
          widgetName = widgetName,
          adId = adId,
          widgetID = widgetID,
          position = position,
          templateId = templateId,
          adUnitId = adUnitId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<NativeAdsBanner> = this.constructorRef ?:
          NativeAdsBanner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with their defaults.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(widgetName, adId, widgetID, position, templateId,
          adUnitId, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: NativeAdsBanner?) {
    // A null value is rejected here, so callers that need null support must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widgetName")
    stringAdapter.toJson(writer, value.widgetName)
    writer.name("adId")
    stringAdapter.toJson(writer, value.adId)
    writer.name("widgetID")
    stringAdapter.toJson(writer, value.widgetID)
    writer.name("position")
    stringAdapter.toJson(writer, value.position)
    writer.name("templateId")
    stringAdapter.toJson(writer, value.templateId)
    writer.name("adUnitId")
    stringAdapter.toJson(writer, value.adUnitId)
    writer.endObject()
  }

  /**
   * The capacity of 37 is exactly the length of the fixed text: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NativeAdsBanner").append(')') }
}
