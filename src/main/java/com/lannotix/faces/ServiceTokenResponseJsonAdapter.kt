/*
 * Converts ServiceTokenResponse to and from a JSON object with a single "token" key. fromJson
 * matches names against the options table and records in a bitmask whether the token arrived. It
 * then builds the object either with a direct call or through the Kotlin defaults constructor,
 * which it looks up once and caches.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorCache: Constructor<ServiceTokenResponse>? = null

  @Suppress("SENSELESS_COMPARISON")
  override fun fromJson(reader: JsonReader): ServiceTokenResponse {
    var token: String? = null
    // Bit 0 stays set while the token is unread, and a set bit tells the defaults constructor to
    // use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"token":"x"} clears bit 0, giving 0xfffffffe and a direct call, while {} keeps
    // -1 and takes the reflective path, which yields token = null.
    if (mask0 == 0xfffffffe.toInt()) {
      return ServiceTokenResponse(
          token = token
      )
    } else {
      val localConstructor: Constructor<ServiceTokenResponse>? = this.constructorCache
      // Concurrent calls may each look the constructor up; every write stores the same
      // constructor.
      val constructor: Constructor<ServiceTokenResponse> = localConstructor ?:
          ServiceTokenResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      return constructor.newInstance(
          token,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value_`: ServiceTokenResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, `value_`.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ServiceTokenResponse").append(')') }
}
