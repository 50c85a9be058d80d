/*
 * Moshi adapter that reads and writes JWTTokenDataClass as an object with one "ssr_data" list,
 * passing the list itself to an adapter for List<SsrData>.
 */
package com.lannotix.rn.jwt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JWTTokenDataClassJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JWTTokenDataClass>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ssr_data")

  private val ssrDataAdapter: JsonAdapter<List<SsrData>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SsrData::class.java), emptySet(), "ssrData")

  override fun fromJson(reader: JsonReader): JWTTokenDataClass {
    var _ssrData: List<SsrData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "ssr_data" or -1 for any other key, which is skipped along with
      // its value; a repeated "ssr_data" key overwrites the list read earlier.
      when (reader.selectName(options)) {
        0 -> _ssrData = ssrDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssrData",
            "ssr_data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, while an explicit null value was already rejected during reading.
    return JWTTokenDataClass(
        ssrData = _ssrData ?: throw Util.missingProperty("ssrData", "ssr_data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JWTTokenDataClass?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssr_data")
    ssrDataAdapter.toJson(writer, value_.ssrData)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JWTTokenDataClass)"
}
