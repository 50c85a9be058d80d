/*
 * Converts OtpConfigResponse to and from JSON with Moshi. fromJson records which of the two keys
 * appeared in a bit mask. When both keys appeared, it calls the constructor directly. Otherwise it
 * calls the synthetic defaults constructor through cached reflection. toJson always writes both
 * keys, even when their values are null.
 */
package com.lannotix.sso.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtpConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtpConfigResponse>() {
  /**
   * The order here sets the indices selectName returns: 0 for phone-verification and 1 for
   * sms-service-provider.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone-verification",
      "sms-service-provider")

  /**
   * One nullable adapter serves both fields, since both have the type Configs.
   */
  private val nullableConfigsAdapter: JsonAdapter<Configs?> =
      moshi.adapter(Configs::class.java, emptySet(), "phoneVerification")

  /**
   * Cached after the first reflective lookup; two threads racing here at worst look the
   * constructor up twice.
   */
  @Volatile
  private var constructorRef: Constructor<OtpConfigResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OtpConfigResponse)"

  override fun fromJson(reader: JsonReader): OtpConfigResponse {
    var phoneVerification: Configs? = null
    var smsServiceProvider: Configs? = null
    // All bits start set, and each key that is read clears its own bit; a JSON null still counts
    // as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "phone-verification") phoneVerification: Configs? = null
          phoneVerification = nullableConfigsAdapter.fromJson(reader)
          // Clears bit 0. A repeated key clears the same bit again, and the last value wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // @Json(name = "sms-service-provider") smsServiceProvider: Configs? = null
          smsServiceProvider = nullableConfigsAdapter.fromJson(reader)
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
    // Both keys read gives -1 with bits 0 and 1 cleared, which is 0xfffffffc. If only
    // phone-verification was read, the mask is 0xfffffffe, and the set bit 1 makes the defaults
    // constructor use null for smsServiceProvider.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OtpConfigResponse(
          phoneVerification = phoneVerification,
          smsServiceProvider = smsServiceProvider
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OtpConfigResponse> =
          this.constructorRef ?:
          OtpConfigResponse::class.java.getDeclaredConstructor(Configs::class.java,
              Configs::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
      return localConstructor.newInstance(
          phoneVerification,
          smsServiceProvider,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OtpConfigResponse?) {
    if (value_ == null) {
      // Null values are rejected here; callers wanting them must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone-verification")
    nullableConfigsAdapter.toJson(writer, value_.phoneVerification)
    writer.name("sms-service-provider")
    nullableConfigsAdapter.toJson(writer, value_.smsServiceProvider)
    writer.endObject()
  }
}
