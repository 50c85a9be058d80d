/*
 * Reads and writes StatusCheckResponse as a JSON object with "data", "message" and "status" keys,
 * all nullable strings served by one Moshi String adapter. fromJson clears one mask bit per key
 * seen. It calls the direct constructor only when all three keys appeared, and otherwise calls the
 * synthetic defaults constructor, found by reflection and cached. toJson writes the three keys in
 * a fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
class StatusCheckResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatusCheckResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<StatusCheckResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StatusCheckResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): StatusCheckResponse {
    var data: String? = null
    var message: String? = null
    var status: String? = null
    // Bit 0 tracks data, bit 1 message and bit 2 status, and a bit still set means that key was
    // absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = stringAdapter.fromJson(reader).also {
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> message = stringAdapter.fromJson(reader).also {
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> status = stringAdapter.fromJson(reader).also {
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped without touching the mask, so they never affect which
          // constructor is used.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared. If the JSON has only "status", mask0 is
    // 0xfffffffc, so this check fails and data and message get their defaults through the
    // synthetic constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StatusCheckResponse(
          data = data,
          message = message,
          status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef =
            StatusCheckResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // trailing null fills its marker parameter.
      return constructorRef.newInstance(data, message, status, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: StatusCheckResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
