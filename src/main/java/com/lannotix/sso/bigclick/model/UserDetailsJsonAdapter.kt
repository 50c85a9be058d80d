/*
 * Converts between UserDetails and a JSON object with the keys accessToken, customerId, userId and
 * username. fromJson reads each known key through one shared nullable String adapter and clears
 * one mask bit for each key it sees. If all four were seen, it calls the normal constructor;
 * otherwise it calls a cached reflective defaults constructor that takes the mask. toJson writes
 * the four keys in a fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDetails>() {
  /**
   * Indices match the when branches in fromJson, 0 for accessToken through 3 for username; any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "accessToken", "customerId", "userId", "username")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  @Volatile
  private var cachedConstructor: Constructor<UserDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserDetails)"

  override fun fromJson(reader: JsonReader): UserDetails {
    var accessToken: String? = null
    var customerId: String? = null
    var userId: String? = null
    var username: String? = null
    // All bits start set, and a bit still set at the end leaves that parameter at its default
    // value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so a key present with null still
          // counts as supplied.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          customerId = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          userId = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          username = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all four low bits were cleared. Example: a body with only accessToken and
    // userId leaves 0xfffffffa, so the reflective branch runs and customerId and username take
    // their defaults.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters
      return UserDetails(
          accessToken = accessToken,
          customerId = customerId,
          userId = userId,
          username = username
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserDetails> = this.cachedConstructor ?:
          UserDetails::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          accessToken,
          customerId,
          userId,
          username,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserDetails?) {
    // A null value throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("customerId")
    stringAdapter.toJson(writer, value_.customerId)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
