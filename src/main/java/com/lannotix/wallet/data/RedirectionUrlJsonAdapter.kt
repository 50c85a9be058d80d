/*
 * Reads and writes RedirectionUrl as a JSON object with one href key, passing the value through a
 * Moshi String adapter. In fromJson, a bitmask records whether href appeared. If it did, the
 * primary constructor is called. Otherwise a cached Kotlin defaults constructor lets href take its
 * declared default.
 */
package com.lannotix.wallet.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedirectionUrlJsonAdapter(moshi: Moshi) : JsonAdapter<RedirectionUrl>() {

  override fun fromJson(reader: JsonReader): RedirectionUrl {
    var href: String? = null
    // Bit set for each property that was not read, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          href = hrefAdapter.fromJson(reader)
          // The mask starts at -1 (all bits set), so clearing bit 0 leaves 0xfffffffe exactly when
          // href was read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return RedirectionUrl(
          href = href
      )
    }
    val localConstructor: Constructor<RedirectionUrl> = this.constructorRef
        ?: RedirectionUrl::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // With bit 0 still set, the defaults constructor ignores the passed null href and applies the
    // default.
    return localConstructor.newInstance(href, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RedirectionUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    hrefAdapter.toJson(writer, value_.href)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RedirectionUrl)"

  /**
   * Volatile so a constructor found on one thread is visible to others, and a racing lookup only
   * repeats it.
   */
  @Volatile
  private var constructorRef: Constructor<RedirectionUrl>? = null

  private val hrefAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "href")

  private val options: JsonReader.Options = JsonReader.Options.of("href")

}
