/*
 * Converts NotifyMe to and from a JSON object holding the single key "email", using Moshi's String
 * adapter for the value. fromJson clears bit 0 of a mask when the key is read. It then calls the
 * constructor directly if the key was read, or the synthetic defaults constructor, cached after
 * the first lookup, if it was not.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotifyMeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotifyMe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Volatile so that a constructor cached by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<NotifyMe>? = null

  override fun fromJson(reader: JsonReader): NotifyMe {
    var email: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = emailAdapter.fromJson(reader)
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
    // {"email": null} still clears the bit and yields email = null directly, while {} leaves the
    // mask at -1 and takes the defaults path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NotifyMe(
          email = email
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotifyMe> = this.constructorRef ?:
          NotifyMe::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it}
      return localConstructor.newInstance(
          email,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotifyMe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  /**
   * Capacity 30 is 21 + 8 + 1, the length of the built string.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NotifyMe").append(')') }
}
