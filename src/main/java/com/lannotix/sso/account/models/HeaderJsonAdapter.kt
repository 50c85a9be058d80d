/*
 * Converts Header to and from a JSON object with the single name title through Moshi. A one-bit
 * mask chooses between the plain constructor and a cached default-argument constructor, which is
 * used when title is absent.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Header>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<Header>? = null

  /**
   * The capacity of 28 is the exact length of GeneratedJsonAdapter(Header).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Header").append(')')
    }

  override fun fromJson(reader: JsonReader): Header {
    var title: String? = null
    // -1 while the title was not read, so the default value applies.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          // Clearing bit 0 of -1 gives -2, which marks title as read even when its JSON value is
          // null.
          mask = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (mask == -2) {
      return Header(title = title)
    }
    else {
      // Reached only when no title name appeared. Mask -1 tells the synthetic constructor to apply
      // the default for title, and the constructor is looked up once and then reused from
      // constructorRef.
      val localConstructor: Constructor<Header> = this.constructorRef
          ?: Header::class.java.getDeclaredConstructor(String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(title, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Header?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.endObject()
  }
}
