/*
 * Converts GalmeroResponse to and from a JSON object with "status" and "message", handing each
 * value to Moshi adapters for nullable Int and String. While reading, a bit mask records which
 * fields appeared. That mask decides between the plain constructor and a defaults constructor that
 * is looked up by reflection and then cached. Writing always emits both names, even when their
 * values are null.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalmeroResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GalmeroResponse>() {
  /**
   * selectName returns 0 for "status", 1 for "message" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The field is volatile so other threads see the cached constructor. Concurrent first calls may
   * each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<GalmeroResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GalmeroResponse").append(')') }

  override fun fromJson(reader: JsonReader): GalmeroResponse {
    var status: Int? = null
    var message: String? = null
    // All bits start set. Bit 0 is cleared when status is seen and bit 1 when message is seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both fields present, -1 becomes 0xfffffffc and the plain constructor runs. With only
    // status present, the mask is 0xfffffffe, so the defaults constructor fills in message.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GalmeroResponse(
          status = status,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GalmeroResponse> = this.constructorRef ?:
          GalmeroResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to default, and the trailing null
      // fills the marker parameter.
      localConstructor.newInstance(
          status,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GalmeroResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
