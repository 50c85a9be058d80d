/*
 * Reads and writes PWADeepLinkResponse as JSON with Moshi, matching only the "url" key and
 * skipping every other name. When url is present, the constructor is called directly. When it is
 * absent, the defaults constructor is found by reflection and cached in a volatile field.
 */
package com.lannotix.rn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PWADeepLinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PWADeepLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<PWADeepLinkResponse>? = null

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("PWADeepLinkResponse").append(')') }

  override fun fromJson(reader: JsonReader): PWADeepLinkResponse {
    var url: String? = null
    // Each set bit in mask0 marks a parameter still missing, with bit 0 for url; the value starts
    // with all bits set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 records that url was present, even when its JSON value was null.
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
    // For example, {"url":"x"} leaves mask0 at 0xfffffffe and takes the direct path, while {}
    // keeps -1 and goes through reflection, so the declared default applies.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PWADeepLinkResponse(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<PWADeepLinkResponse> = this.constructorRef ?:
          PWADeepLinkResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to default, and the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PWADeepLinkResponse?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
