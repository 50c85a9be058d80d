/*
 * Converts Image to and from JSON, reading and writing the single url field through Moshi's String
 * adapter. fromJson skips unknown names and tracks in a one-bit mask whether url was present. A
 * present url goes straight to the constructor. An absent one goes through the cached synthetic
 * defaults constructor, so the Kotlin default applies. toJson needs a non-null value and writes
 * the url name on every call.
 */
package com.lannotix.wallet.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorCache: Constructor<Image>? = null

  override fun fromJson(reader: JsonReader): Image {
    var url: String? = null
    // Bit 0 stays set until url is read, so -1 means url was absent.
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
          url = urlAdapter.fromJson(reader)
          // An explicit JSON null still counts as read and clears the bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For example {"url":"x"} gives 0xfffffffe and a direct call, while {} keeps -1 and takes the
    // defaults constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Image(url)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Image> = this.constructorCache ?:
          Image::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // mask0 of -1 here makes url take its default of null.
      return localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }
}
