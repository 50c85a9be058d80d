/*
 * Converts GenerateOtpResponseStatus to and from a JSON object whose only known key, errorModel,
 * is read and written through the adapter Moshi supplies for GenerateOtpErrorModel. Other keys are
 * skipped, and a mask records whether errorModel appeared, which chooses between the direct and
 * the cached reflective constructor.
 */
package com.lannotix.sso.otp.data.generateOtp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenerateOtpResponseStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenerateOtpResponseStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorModel")

  private val nullableGenerateOtpErrorModelAdapter: JsonAdapter<GenerateOtpErrorModel?> =
      moshi.adapter(GenerateOtpErrorModel::class.java, emptySet(), "errorModel")

  @Volatile
  private var constructorRef: Constructor<GenerateOtpResponseStatus>? = null

  override fun fromJson(reader: JsonReader): GenerateOtpResponseStatus {
    var errorModel: GenerateOtpErrorModel? = null
    // Bit 0 stands for errorModel and is cleared when its key is read, even if its value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorModel = nullableGenerateOtpErrorModelAdapter.fromJson(reader)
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
    // For {}, mask0 stays -1, so the reflective path runs and errorModel takes its default;
    // {"errorModel":null} gives -2 and the direct call.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GenerateOtpResponseStatus(
          errorModel = errorModel
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val constructorRef =
        this.constructorRef ?: GenerateOtpResponseStatus::class.java.getDeclaredConstructor(
      GenerateOtpErrorModel::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return constructorRef.newInstance(errorModel, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GenerateOtpResponseStatus?) {
    // Callers must wrap this adapter in nullSafe() to serialize a null status.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorModel")
    nullableGenerateOtpErrorModelAdapter.toJson(writer, value_.errorModel)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 for the prefix, 25 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GenerateOtpResponseStatus").append(')')
    }
}
