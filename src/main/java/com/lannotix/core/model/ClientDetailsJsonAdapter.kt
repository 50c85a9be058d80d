/*
 * Converts ClientDetails to and from a JSON object with clientId and clientSecret keys, both
 * handled by one shared nullable String adapter. Each key that is read clears its bit in a mask.
 * When both keys appeared the constructor runs directly. Otherwise a cached reflective constructor
 * receives the mask, so the missing properties take their defaults.
 */
package com.lannotix.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ClientDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "clientSecret")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientId")

  @Volatile
  private var constructorRef: Constructor<ClientDetails>? = null

  override fun fromJson(reader: JsonReader): ClientDetails {
    var clientId: String? = null
    var clientSecret: String? = null
    // Bit 0 tracks clientId and bit 1 tracks clientSecret; a bit that is still set means that key
    // was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped with their values and leave the mask unchanged.
          reader.skipValue()
        }
        0 -> {
          clientId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clientSecret = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only clientId leaves the mask at 0xfffffffe, not 0xfffffffc. Construction
    // then goes through the reflective path with bit 1 still set, so clientSecret takes its
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      return ClientDetails(
          clientId = clientId,
          clientSecret = clientSecret,
      )
    }
    // The volatile cache lets later reads reuse the constructor instead of repeating the
    // reflection lookup.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      constructorRef = ClientDetails::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType, // mask0
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    }
    return constructorRef.newInstance(
        clientId,
        clientSecret,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClientDetails?) {
    if (value_ == null) {
      // A null value throws instead of writing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written every time, and null values are passed on to the string adapter as
    // they are.
    writer.beginObject()
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientSecret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ClientDetails)"
}
