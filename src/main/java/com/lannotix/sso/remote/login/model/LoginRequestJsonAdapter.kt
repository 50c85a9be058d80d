/*
 * Converts LoginRequest to and from JSON with Moshi. fromJson reads fields in any order and tracks
 * which defaulted fields appeared in a bit mask. It then builds the object either through the
 * plain constructor or through Kotlin's synthetic defaults constructor. toJson always writes all
 * five fields in a fixed order.
 */
package com.lannotix.sso.remote.login.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {
  /**
   * The positions here are the indices that selectName returns in fromJson, so their order must
   * match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password",
      "optIn2FA", "status", "dvToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "username")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "optIn2FA")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Looked up lazily on first use and cached; if two threads race, both just perform the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginRequest>? = null

  /**
   * A capacity of 34 is exactly the length of "GeneratedJsonAdapter(LoginRequest)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LoginRequest").append(')') }

  override fun fromJson(reader: JsonReader): LoginRequest {
    var username: String? = null
    var password: String? = null
    // Starts as false, but if the field is absent its mask bit stays set and the constructor's own
    // default is used instead.
    var optIn2FA: Boolean? = false
    var status: String? = null
    var dvToken: String? = null
    // All bits set means every parameter is treated as missing; bits 0x4, 0x8 and 0x10 belong to
    // parameters 2, 3 and 4 (optIn2FA, status, dvToken) and are cleared as each is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) {
            throw Util.unexpectedNull("username", "username", reader)
          }
        }
        1 -> {
          password = stringAdapter.fromJson(reader)
          if (password == null) {
            throw Util.unexpectedNull("password", "password", reader)
          }
        }
        2 -> {
          optIn2FA = booleanAdapter.fromJson(reader)
          if (optIn2FA == null) {
            throw Util.unexpectedNull("optIn2FA", "optIn2FA", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // An explicit JSON null still clears the bit, so the null value is passed instead of the
          // default.
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          dvToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xffffffe3 is -1 with bits 0x1c cleared, meaning all three defaulted fields were
    // present. For example, a payload without dvToken leaves 0x10 set and takes the reflective
    // path.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginRequest(
          username = username ?: throw Util.missingProperty("username", "username", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          optIn2FA = optIn2FA!!,
          status = status,
          dvToken = dvToken)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginRequest> = this.constructorRef ?:
          LoginRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits tell the synthetic constructor which parameters should take their defaults.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          username ?: throw Util.missingProperty("username", "username", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          optIn2FA,
          status,
          dvToken,
          mask0,
          null)
    }
  }

  /**
   * Null status and dvToken are passed to the nullable adapter rather than skipped.
   */
  override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("optIn2FA")
    booleanAdapter.toJson(writer, value_.optIn2FA)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("dvToken")
    nullableStringAdapter.toJson(writer, value_.dvToken)
    writer.endObject()
  }
}
