/*
 * Converts Expiration objects to and from a JSON object with the string keys "month" and "year",
 * sharing one Moshi String adapter for both values. fromJson keeps both values in locals while it
 * reads keys and builds the result only after endObject, so each value can be checked first.
 * toJson writes the two keys back in a fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
class ExpirationJsonAdapter(moshi: Moshi) : JsonAdapter<Expiration>() {
  /**
   * Option indices follow this order: 0 selects month, 1 selects year, and -1 means an unknown
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("month", "year")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "month")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Expiration").append(')')
  }

  override fun fromJson(reader: JsonReader): Expiration {
    var month: String? = null
    var year: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws unexpectedNull right away, so both locals
        // only ever hold non-null strings.
        0 -> month = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
            reader)
        1 -> year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, after the whole object has been
    // consumed.
    return Expiration(
        month = month ?: throw Util.missingProperty("month", "month", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader)
    )
    }

  override fun toJson(writer: JsonWriter, value_: Expiration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("month")
    stringAdapter.toJson(writer, value_.month)
    writer.name("year")
    stringAdapter.toJson(writer, value_.year)
    writer.endObject()
  }
}
