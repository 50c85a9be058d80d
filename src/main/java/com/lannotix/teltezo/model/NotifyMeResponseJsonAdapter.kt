/*
 * Converts NotifyMeResponse to and from JSON with the keys id, email, created_at and updated_at.
 * id goes through a boxed Integer adapter so it can be null, and the three strings share one
 * String adapter. fromJson clears one mask bit per key read and chooses the plain constructor only
 * when all four appeared. Otherwise the cached synthetic defaults constructor receives the mask.
 * toJson writes all four keys in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotifyMeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotifyMeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "created_at",
      "updated_at")

  /**
   * javaObjectType gives java.lang.Integer, matching the Int? parameter that the reflected
   * constructor signature also names.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  @Volatile
  private var constructorRef: Constructor<NotifyMeResponse>? = null

  override fun fromJson(reader: JsonReader): NotifyMeResponse {
    var id: Int? = null
    var email: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared gives 0xfffffff0. Example: a body with only id and email clears bits 0
    // and 1, giving 0xfffffffc, so createdAt and updatedAt take their defaults, which are null,
    // the same as if they were read as null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NotifyMeResponse(
          id = id,
          email = email,
          createdAt = createdAt,
          updatedAt = updatedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotifyMeResponse> = this.constructorRef ?:
          NotifyMeResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it}
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
          id,
          email,
          createdAt,
          updatedAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotifyMeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }

  /**
   * Capacity 38 is 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NotifyMeResponse").append(')') }
}
