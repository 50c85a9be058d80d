/*
 * Converts SocialMedia objects to and from JSON objects with the keys name and url, both handled
 * through one String adapter. fromJson clears a mask bit for each key it finds and skips unknown
 * keys. If both keys appear, it uses the plain constructor; otherwise the cached default-arguments
 * constructor fills in the absent fields. toJson always writes both keys, nulls included.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialMediaJsonAdapter(moshi: Moshi) : JsonAdapter<SocialMedia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var cachedConstructor: Constructor<SocialMedia>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SocialMedia").append(')') }

  override fun fromJson(reader: JsonReader): SocialMedia {
    var name: String? = null
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // name
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // url
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. JSON holding only url leaves bit 0 set
    // (0xfffffffd), which sends construction to the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are provided, we're good to go
      return SocialMedia(
          name = name,
          url = url
      )
    }
    // Looked up once with (String, String, Int mask, marker) and kept in the volatile field.
    // Concurrent first calls may each do the lookup, which only repeats the reflection.
    val localConstructor: Constructor<SocialMedia> = this.cachedConstructor
        ?: SocialMedia::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
    // Call the synthetic constructor with the default arguments and mask and marker
    return localConstructor.newInstance(
        name,
        url,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SocialMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("url")
    stringAdapter.toJson(writer, value_.url)

    writer.endObject()
  }
}
