/*
 * Converts CreditCardResponse to and from JSON with Moshi, reading and writing the two string
 * fields responseCode and description through one shared String adapter. fromJson records which
 * fields appeared in a bit mask. When both fields were present it calls the plain constructor;
 * otherwise it reflectively calls Kotlin's default-arguments constructor, which it caches in a
 * volatile field. toJson rejects a null value and writes both fields in a fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditCardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCardResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("responseCode", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "responseCode")

  @Volatile
  private var cachedConstructor: Constructor<CreditCardResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreditCardResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): CreditCardResponse {
    var responseCode: String? = null
    var description: String? = null
    // Reading a field clears its bit: bit 0 for responseCode, bit 1 for description. A bit still
    // set tells the default-arguments constructor to use that property's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          responseCode = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Once both bits are cleared, -1 has become 0xfffffffc. For example, JSON holding only
    // responseCode leaves 0xfffffffd and takes the reflective path.
    if (mask == 0xfffffffc.toInt()) {
      return CreditCardResponse(
          responseCode = responseCode,
          description = description
      )
    } else {
      val localConstructor = cachedConstructor
      // The volatile is read once into a local. Concurrent callers may each look up the
      // constructor, but whichever one gets stored behaves the same.
      val constructor = localConstructor ?: CreditCardResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,// mask
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { cachedConstructor = it }
      // The trailing null fills the marker parameter, which only exists so the synthetic
      // constructor has a distinct signature.
      return constructor.newInstance(
          responseCode,
          description,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreditCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("responseCode")
    stringAdapter.toJson(writer, value_.responseCode)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
