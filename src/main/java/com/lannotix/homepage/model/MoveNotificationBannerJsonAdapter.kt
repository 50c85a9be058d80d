/*
 * Reads and writes MoveNotificationBanner as a flat JSON object of seven string keys, all through
 * one shared String adapter. fromJson walks the object's names, stores each matched value and
 * clears that key's bit in a mask, skipping unknown keys. If all seven keys appeared, the
 * constructor is called directly; otherwise the mask goes to the default-argument constructor so
 * absent fields get their null defaults. toJson writes the same seven keys in the same order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoveNotificationBannerJsonAdapter(moshi: Moshi) : JsonAdapter<MoveNotificationBanner>() {
  /**
   * Position in this list is both the index selectName returns and the mask bit cleared in
   * fromJson, so buttonText is index and bit 0 and bannerType is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "widgetName",
      "widgetID", "buttonUrl", "notificationId", "headline", "bannerType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buttonText")

  /**
   * Filled on first use; concurrent calls may each run the lookup, which only repeats work because
   * each finds an equivalent constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<MoveNotificationBanner>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MoveNotificationBanner").append(')') }

  override fun fromJson(reader: JsonReader): MoveNotificationBanner {
    var buttonText: String? = null
    var widgetName: String? = null
    var widgetID: String? = null
    var buttonUrl: String? = null
    var notificationId: String? = null
    var headline: String? = null
    var bannerType: String? = null
    // Bit n stays set while the key at index n is unseen; an explicit JSON null still clears the
    // bit, so that field is set to null rather than defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          buttonText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          widgetName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          widgetID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          buttonUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          notificationId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          headline = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          bannerType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // selectName leaves an unmatched name unconsumed, so it has to be skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has the seven low bits cleared, meaning every key appeared. Example: with only
    // headline and bannerType present, bits 5 and 6 clear and the mask is 0xffffff9f, so the
    // reflective path runs and the first five fields take their defaults.
    return if (mask0 == 0xffffff80.toInt()) {
      MoveNotificationBanner(
        buttonText = buttonText,
        widgetName = widgetName,
        widgetID = widgetID,
        buttonUrl = buttonUrl,
        notificationId = notificationId,
        headline = headline,
        bannerType = bannerType
      )
    } else {
      val localConstructor: Constructor<MoveNotificationBanner> = this.cachedConstructor
          ?: MoveNotificationBanner::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // The trailing null fills the marker parameter that only sets this constructor's signature
      // apart from the primary one.
      localConstructor.newInstance(
          buttonText,
          widgetName,
          widgetID,
          buttonUrl,
          notificationId,
          headline,
          bannerType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MoveNotificationBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("widgetName")
    stringAdapter.toJson(writer, value_.widgetName)
    writer.name("widgetID")
    stringAdapter.toJson(writer, value_.widgetID)
    writer.name("buttonUrl")
    stringAdapter.toJson(writer, value_.buttonUrl)
    writer.name("notificationId")
    stringAdapter.toJson(writer, value_.notificationId)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("bannerType")
    stringAdapter.toJson(writer, value_.bannerType)
    writer.endObject()
  }
}
