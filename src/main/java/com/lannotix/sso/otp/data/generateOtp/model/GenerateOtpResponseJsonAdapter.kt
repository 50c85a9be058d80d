/*
 * Converts GenerateOtpResponse to and from a JSON object with one createdAt key holding a nullable
 * Long. fromJson skips any other key and records in a one-bit mask whether createdAt appeared.
 * toJson always writes that key.
 */
package com.lannotix.sso.otp.data.generateOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GenerateOtpResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenerateOtpResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt")

  /**
   * javaObjectType requests boxed Long, so a JSON null can be read and written.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdAt")

  @Volatile
  private var constructorRef: Constructor<GenerateOtpResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GenerateOtpResponse").append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): GenerateOtpResponse {
      // Starts as all ones; reading createdAt clears bit 0.
      var mask0 = -1
      reader.beginObject()
      var createdAt: Long? = null
      while (reader.hasNext()) {
            when (reader.selectName(options)) {
        0 -> {
                  createdAt = nullableLongAdapter.fromJson(reader)
                  mask0 = mask0 and 0x00000001.inv()
              }
        -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
            }
          }
      reader.endObject()
      // 0xfffffffe means createdAt was present, so the plain constructor is enough. An empty
      // object {} leaves -1 and goes through the defaults constructor.
      if (mask0 == 0xfffffffe.toInt()) {
            return GenerateOtpResponse(
          createdAt = createdAt
          )
      } else {
            // Looked up once and cached. The Int mask with bit 0 still set makes Kotlin use the
            // default for createdAt.
            val localConstructor: Constructor<GenerateOtpResponse> = this.constructorRef ?:
        GenerateOtpResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {

        this.constructorRef = it

      }
      return localConstructor.newInstance(
        createdAt,
        mask0,
        null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    value_: GenerateOtpResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdAt")
    nullableLongAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
