/*
 * Converts GenerateOtpRequest to and from a JSON object with four string keys. fromJson reads each
 * known key through one shared nullable string adapter, skips unknown keys, and records in a
 * bitmask which keys appeared. toJson always writes all four keys in a fixed order. The reflective
 * defaults constructor is looked up only when some key was missing, then cached in constructorRef.
 */
package com.lannotix.sso.otp.data.generateOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GenerateOtpRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenerateOtpRequest>() {
  /**
   * Order matters: selectName returns the index in this list, which the when branches in fromJson
   * match as 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cultureCode", "phoneNumber",
      "email", "dialingCode")

  /**
   * One adapter serves all four fields, since each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cultureCode")

  /**
   * Volatile so a constructor cached by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<GenerateOtpRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GenerateOtpRequest").append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): GenerateOtpRequest {
      // Every bit starts set; each key read clears its own bit, so a bit still set marks a
      // parameter that must take its default.
      var mask0 = -1
      reader.beginObject()
      var cultureCode: String? = null
      var phoneNumber: String? = null
      var email: String? = null
      var dialingCode: String? = null
      while (reader.hasNext()) {
            when (reader.selectName(options)) {
        0 -> {
                  cultureCode = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x00000001.inv()
              }
        1 -> {
                  phoneNumber = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x00000002.inv()
              }
        2 -> {
                  email = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x00000004.inv()
              }
        3 -> {
                  dialingCode = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x00000008.inv()
              }
        -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
            }
          }
      reader.endObject()
      // All four keys seen leaves -1 with the low four bits cleared, which is 0xfffffff0. For
      // example, only email present gives 0xfffffffb, so the else branch runs.
      if (mask0 == 0xfffffff0.toInt()) {
            return GenerateOtpRequest(
          cultureCode = cultureCode,
          phoneNumber = phoneNumber,
          email = email,
          dialingCode = dialingCode
          )
      } else {
            val localConstructor: Constructor<GenerateOtpRequest> = this.constructorRef ?:
        GenerateOtpRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {

        this.constructorRef = it

      }
      // The trailing null fills the marker parameter; mask0 tells Kotlin which arguments to
      // replace with their defaults.
      return localConstructor.newInstance(
        cultureCode,
        phoneNumber,
        email,
        dialingCode,
        mask0,
        null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    value_: GenerateOtpRequest?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cultureCode")
    nullableStringAdapter.toJson(writer, value_.cultureCode)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("dialingCode")
    nullableStringAdapter.toJson(writer, value_.dialingCode)
    writer.endObject()
  }
}
