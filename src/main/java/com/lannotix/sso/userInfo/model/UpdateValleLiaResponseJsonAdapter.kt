/*
 * Reads and writes an UpdateValleLiaResponse as a JSON object with a single memberId key through
 * Moshi. fromJson scans every key, keeps only memberId and skips the rest, then builds the object
 * after the closing brace.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateValleLiaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateValleLiaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateValleLiaResponse)"

  override fun fromJson(reader: JsonReader): UpdateValleLiaResponse {
    // If the key is absent or explicitly null, memberId stays null, which the nullable property
    // accepts.
    var memberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> memberId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped together with its whole value, including nested objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateValleLiaResponse(
        memberId = memberId
    )
  }

  /**
   * The memberId key is always written, even when its value is null, and a null response object is
   * rejected.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateValleLiaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }
}
