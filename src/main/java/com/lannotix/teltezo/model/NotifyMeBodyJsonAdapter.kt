/*
 * Converts NotifyMeBody to and from a JSON object whose only recognised key, "notify", is handled
 * by the NotifyMe adapter from the same Moshi instance. fromJson records in bit 0 of a mask
 * whether the key appeared. It then picks either the plain constructor or the cached synthetic
 * defaults constructor. toJson always writes the key.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotifyMeBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotifyMeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notify")

  private val notifyAdapter: JsonAdapter<NotifyMe> = moshi.adapter(NotifyMe::class.java,
      emptySet(), "notify")

  @Volatile
  private var constructorRef: Constructor<NotifyMeBody>? = null

  override fun fromJson(reader: JsonReader): NotifyMeBody {
    var notify: NotifyMe? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          notify = notifyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value of an unknown key is skipped, so extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the key read the mask is 0xfffffffe, while an empty object {} leaves it at -1, so the
    // defaults constructor supplies notify's default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NotifyMeBody(
          notify = notify
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotifyMeBody> = this.constructorRef ?:
          NotifyMeBody::class.java.getDeclaredConstructor(NotifyMe::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it}
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
      return localConstructor.newInstance(
          notify,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotifyMeBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notify")
    notifyAdapter.toJson(writer, value_.notify)
    writer.endObject()
  }

  /**
   * Capacity 34 equals the 21 + 12 + 1 characters appended.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NotifyMeBody").append(')') }
}
