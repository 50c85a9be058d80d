/*
 * Converts Image objects to and from JSON objects with the keys alt, name, width, url and height.
 * fromJson reads each known key through a shared String or Long adapter, skips unknown keys, and
 * records in a bitmask which keys were present. If all five keys appeared, it calls the Image
 * constructor directly. Otherwise it calls the Kotlin default-arguments constructor, which is
 * found by reflection once and then cached, so absent fields take their declared defaults. toJson
 * always writes all five keys, including null values.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  /**
   * The order of these names fixes the selectName results matched in fromJson: 0 is alt, and so on
   * up to 4 for height.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alt", "name", "width", "url",
      "height")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "alt")

  private val longAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "width")

  @Volatile
  private var cachedConstructor: Constructor<Image>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }

  override fun fromJson(reader: JsonReader): Image {
    var alt: String? = null
    var name: String? = null
    var width: Long? = null
    var url: String? = null
    var height: Long? = null
    // Starts with all bits set. Each key read clears its own bit, so a bit still set means that
    // parameter was absent and should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // alt
          alt = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // name
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // width
          width = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // url
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // height
          height = longAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared. For example, if only url is missing, bit 3 stays
    // set, giving 0xffffffe8, and the reflective path is taken.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are provided, we're good to go
      return Image(
          alt = alt,
          name = name,
          width = width,
          url = url,
          height = height
      )
    }
    // The parameter types match the five fields plus the Int mask and the marker. The result is
    // stored, so later calls skip the reflective lookup.
    val localConstructor: Constructor<Image> = this.cachedConstructor
        ?: Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
    // Call the synthetic constructor with the default arguments and mask and marker
    return localConstructor.newInstance(
        alt,
        name,
        width,
        url,
        height,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alt")
    stringAdapter.toJson(writer, value_.alt)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("width")
    longAdapter.toJson(writer, value_.width)

    writer.name("url")
    stringAdapter.toJson(writer, value_.url)

    writer.name("height")
    longAdapter.toJson(writer, value_.height)

    writer.endObject()
  }
}
