/*
 * Moshi adapter that converts EmailCheckParameters to and from a JSON object with one required
 * string key, userEmail. Reading matches keys against a prebuilt options table, and writing emits
 * that one key.
 */
package com.lannotix.sso.emailCheckAPI.data.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailCheckParametersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailCheckParameters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userEmail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userEmail")

  override fun fromJson(reader: JsonReader): EmailCheckParameters {
    var userEmail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for userEmail and -1 for any other key; the name and value of other
      // keys are skipped, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> userEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userEmail",
            "userEmail", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for userEmail fails inside the loop, while an absent key fails here; for
    // example, {} throws a missing-property error.
    return EmailCheckParameters(
        userEmail = userEmail ?: throw Util.missingProperty("userEmail", "userEmail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmailCheckParameters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userEmail")
    stringAdapter.toJson(writer, value_.userEmail)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EmailCheckParameters").append(')') }
}
