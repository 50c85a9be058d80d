/*
 * Moshi adapter that reads and writes OrgLinkModel as a JSON object with text and url keys.
 * fromJson gathers values into locals, marks the keys it saw in a bit mask, and then builds the
 * model through either the plain constructor or Kotlin's synthetic default-argument constructor.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrgLinkModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrgLinkModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  /**
   * Caches the reflectively found constructor so the lookup runs once; volatile makes it visible
   * across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OrgLinkModel>? = null

  override fun fromJson(reader: JsonReader): OrgLinkModel {
    // All bits start set, and each key that is read clears its bit (text 0x1, url 0x2); bits left
    // set tell the synthetic constructor to use that parameter's default.
    var mask0 = -1
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // If both keys were read, the mask is 0xfffffffc and the plain constructor is enough. If only
    // text came, the mask is -2 with url's bit still set, so the reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return OrgLinkModel(
        text = text,
        url = url
      )
    }
    val localConstructor: Constructor<OrgLinkModel>? = constructorRef
    val constructor : Constructor<OrgLinkModel> =
        localConstructor ?: OrgLinkModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    return constructor.newInstance(
        text,
        url,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrgLinkModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrgLinkModel").append(')')
    }
}
