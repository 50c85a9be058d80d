/*
 * Converts GenerateOtpErrorModel to and from a JSON object keyed secondsLeft, code and message
 * using Moshi. fromJson skips unknown keys and records in a bit mask whether secondsLeft, the only
 * defaulted property, appeared, then builds the object directly or through a cached reflective
 * constructor.
 */
package com.lannotix.sso.otp.data.generateOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenerateOtpErrorModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenerateOtpErrorModel>() {
  /**
   * selectName returns 0, 1 or 2 in this order, so the when branches below must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("secondsLeft", "code", "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "secondsLeft")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Cached after the first lookup; a race between threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GenerateOtpErrorModel>? = null

  override fun fromJson(reader: JsonReader): GenerateOtpErrorModel {
    var secondsLeft: Int? = null
    var code: String? = null
    var message: String? = null
    // All bits start set; bit 0 stands for secondsLeft and is cleared once its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          secondsLeft = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"secondsLeft":30} gives -1 and 0xfffffffe = -2, so this direct path runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GenerateOtpErrorModel(
          secondsLeft = secondsLeft,
          code = code,
          message = message
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val constructorRef =
        this.constructorRef ?: GenerateOtpErrorModel::class.java.getDeclaredConstructor(
      Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // A missing secondsLeft leaves bit 0 set, telling the constructor to use the default; absent
    // code and message stay null.
    return constructorRef.newInstance(secondsLeft, code, message, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GenerateOtpErrorModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secondsLeft")
    nullableIntAdapter.toJson(writer, value_.secondsLeft)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * Capacity 43 is the result length: 21 for the prefix, 21 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GenerateOtpErrorModel").append(')')
    }
}
