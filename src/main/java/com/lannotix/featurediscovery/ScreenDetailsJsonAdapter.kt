/*
 * Maps ScreenDetails to and from a JSON object with title, description, background and foreground
 * keys through Moshi. fromJson reads the strings with a String adapter and the two images with one
 * URLDetails adapter, tracking the keys it has seen in a mask. toJson writes all four keys in that
 * order. Missing keys route construction through a cached reflective constructor that applies the
 * declared defaults.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScreenDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScreenDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "background", "foreground")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Shared by background and foreground, which have the same type.
   */
  private val urlDetailsAdapter: JsonAdapter<URLDetails?> = moshi.adapter(URLDetails::class.java,
      emptySet(), "background")

  @Volatile
  private var constructorCache: Constructor<ScreenDetails>? = null

  public override fun fromJson(reader: JsonReader): ScreenDetails {
    var title: String? = null
    var description: String? = null
    var background: URLDetails? = null
    var foreground: URLDetails? = null
    // Only bits 0 to 3 are used; reading all four keys leaves 0xfffffff0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          background = urlDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          foreground = urlDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          // Unrecognised keys and their values are skipped, so extra fields in the payload do not
          // fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All bits cleared means every property was read; otherwise the synthetic
    // constructor fills the missing ones with their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return ScreenDetails(
          title,
          description,
          background,
          foreground
      )
    } else {
      // Example: with no "foreground" key, bit 3 stays set, mask0 is 0xfffffff8, and foreground
      // gets its null default.
      val localConstructor: Constructor<ScreenDetails> = this.constructorCache ?:
          ScreenDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          URLDetails::class.java, URLDetails::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      return localConstructor.newInstance(
          title,
          description,
          background,
          foreground,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ScreenDetails?) {
    // A null value throws instead of writing JSON null; wrapping with nullSafe() handles null
    // before this method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("background")
    urlDetailsAdapter.toJson(writer, value_.background)
    writer.name("foreground")
    urlDetailsAdapter.toJson(writer, value_.foreground)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact output length: 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ScreenDetails").append(')') }
}
