/*
 * Converts TokenResponse to and from JSON while honoring the data class's default parameter
 * values. fromJson records which keys appeared in an inverted bit mask. When all three keys are
 * present it calls the normal constructor. Otherwise it calls the defaults constructor, which
 * takes the three values, an int mask and a marker; that constructor is found by reflection and
 * cached, and the mask makes absent fields take their defaults.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNUSED_PARAMETER")
public class TokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenResponse>() {
  /**
   * Capacity 35 is the length of the built text: 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TokenResponse").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "token",
      "expiration_time")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientId")

  @Volatile
  private var constructor: Constructor<TokenResponse>? = null

  public override fun fromJson(reader: JsonReader): TokenResponse {
    var clientId: String? = null
    var token: String? = null
    var expirationTime: String? = null
    reader.beginObject()
    // The mask starts with all bits set. Indexes 0, 1 and 2 clear bits 1, 2 and 4, and a key with
    // a null value still clears its bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientId = stringAdapter.fromJson(reader)
          // $mask is inverted, so we "&" to remove
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          token = stringAdapter.fromJson(reader)
          // $mask is inverted, so we "&" to remove
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          expirationTime = stringAdapter.fromJson(reader)
          // $mask is inverted, so we "&" to remove
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys are seen, the mask is -1 & ~1 & ~2 & ~4 = -8. If only token is present,
    // the mask is -3, which leaves bits 1 and 4 set, so clientId and expirationTime fall back to
    // their defaults.
    return if (mask0 == -8) {
      TokenResponse(
          clientId = clientId,
          token = token,
          expirationTime = expirationTime
      )
    } else {
      val localConstructor: Constructor<TokenResponse> = this.constructor ?:
          TokenResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructor = it }
      localConstructor.newInstance(
          clientId,
          token,
          expirationTime,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("expiration_time")
    stringAdapter.toJson(writer, value_.expirationTime)
    writer.endObject()
  }
}
