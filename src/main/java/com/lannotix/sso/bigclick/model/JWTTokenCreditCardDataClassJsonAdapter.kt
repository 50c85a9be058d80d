/*
 * Reads and writes JWTTokenCreditCardDataClass as a JSON object with "status", "message" and
 * "token" keys. fromJson records in a bitmask which defaulted parameters it saw. It then picks
 * either the plain constructor or the Kotlin synthetic defaults constructor, which it looks up by
 * reflection and caches in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
class JWTTokenCreditCardDataClassJsonAdapter(moshi: Moshi) :
    JsonAdapter<JWTTokenCreditCardDataClass>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "token")
  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")
  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<JWTTokenCreditCardDataClass>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("JWTTokenCreditCardDataClass").append(')')
  }

  override fun fromJson(reader: JsonReader): JWTTokenCreditCardDataClass {
    var status: String? = null
    var message: String? = null
    var token: String? = null
    // Starts with every bit set. Bit 0 is cleared when status appears and bit 1 when message
    // appears, even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader).also {
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> message = statusAdapter.fromJson(reader).also {
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Unlike status and message, token rejects an explicit JSON null with unexpectedNull, and
        // a missing token later throws missingProperty.
        2 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both defaulted keys were present. For
    // JSON holding only token, mask0 stays -1, so the synthetic constructor sees those bits set
    // and applies the declared defaults for status and message.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JWTTokenCreditCardDataClass(
          status = status,
          message = message,
          token = token ?: throw Util.missingProperty("token", "token", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef =
            JWTTokenCreditCardDataClass::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Caching skips the reflective lookup on later calls, and @Volatile makes the stored
        // reference visible to other threads.
        this.constructorRef = constructorRef
      }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter of the synthetic
      // constructor.
      return constructorRef.newInstance(status, message,
          token ?: throw Util.missingProperty("token", "token", reader), mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: JWTTokenCreditCardDataClass?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("message")
    statusAdapter.toJson(writer, value_.message)
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
