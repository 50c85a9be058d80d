/*
 * Reads and writes BasicLifeResponse as a JSON object with the keys status and message, taking a
 * nullable Boolean adapter and a nullable String adapter from the Moshi instance passed in.
 * fromJson accepts the keys in any order, skips unknown keys and records in a bit mask which keys
 * it saw. toJson writes both keys in a fixed order.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BasicLifeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasicLifeResponse>() {
  /**
   * The indexes 0 and 1 that selectName returns match the when branches in fromJson, so reordering
   * here means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<BasicLifeResponse>? = null

  /**
   * 39 is the exact text length: 21 for the prefix, 17 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BasicLifeResponse").append(')') 
    }

  public override fun fromJson(reader: JsonReader): BasicLifeResponse {
    var status: Boolean? = null
    var message: String? = null
    // Starts with every bit set, and reading a key clears its bit (status is bit 0, message is bit
    // 1). A repeated key overwrites the value and leaves the bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = booleanAdapter.fromJson(reader)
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
    // Both bits cleared means both keys were present. For example, {"status":true} leaves
    // 0xfffffffe, so the reflective path runs instead.
    if (mask0 == 0xfffffffc.toInt()) {
      return BasicLifeResponse(
          status = status,
          message = message
      )
    } else {
      // This is the Kotlin defaults constructor. Each bit still set in mask0 gives that parameter
      // its declared default, and the trailing marker argument is passed as null.
      val localConstructor: Constructor<BasicLifeResponse> = this.constructorRef ?:
          BasicLifeResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          status,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BasicLifeResponse?): Unit {
    // A null value throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    booleanAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
