/*
 * Converts Data to and from JSON, handing each field's value to the Moshi adapter for its own
 * type. fromJson notes in a bit mask which of the two names it read. If both were read, it calls
 * the constructor directly; otherwise it calls the synthetic defaults constructor by reflection,
 * so Kotlin defaults fill the missing fields. That constructor is looked up once and cached in a
 * volatile field.
 */
package com.lannotix.wallet.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "redirection_url")

  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val redirectionUrlAdapter: JsonAdapter<RedirectionUrl?> =
      moshi.adapter(RedirectionUrl::class.java, emptySet(), "redirection_url")

  @Volatile
  private var constructorCache: Constructor<Data>? = null

  override fun fromJson(reader: JsonReader): Data {
    var image: Image? = null
    var redirection_url: RedirectionUrl? = null
    // Starts with every bit set; clearing bit 0 marks image as read and clearing bit 1 marks
    // redirection_url as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for a name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          redirection_url = redirectionUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when both low bits are cleared; JSON with just "image" leaves 0xfffffffe, which
    // takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Data(image, redirection_url)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Data> = this.constructorCache ?:
          Data::class.java.getDeclaredConstructor(Image::class.java, RedirectionUrl::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The set bits in mask0 tell the constructor which parameters take their defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          image,
          redirection_url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    // A null Data is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("redirection_url")
    redirectionUrlAdapter.toJson(writer, value_.redirection_url)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }
}
