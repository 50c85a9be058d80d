/*
 * Reads and writes CredolabUploadData with Moshi, with both fields required. A JSON null for
 * either key fails at once with unexpectedNull, and a key that never appears fails with
 * missingProperty after the object closes. Because no field has a default, there is no mask or
 * reflective constructor.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredolabUploadDataJsonAdapter(moshi: Moshi) : JsonAdapter<CredolabUploadData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referenceNumber", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referenceNumber")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CredolabUploadData").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): CredolabUploadData {
    var referenceNumber: String? = null
    var data_: String? = null
    return reader.let {
      it.beginObject()
      while (it.hasNext()) {
        when (it.selectName(options)) {
          0 -> {
            // The check runs per occurrence, so a repeated key overwrites the earlier value, and
            // any null among the repeats fails.
            referenceNumber = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("referenceNumber",
                "referenceNumber", it)
          }
          1 -> {
            data_ = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("data_", "data", it)
          }
          -1 -> {
            // Unknown name, skip it.
            it.skipName()
            it.skipValue()
          }
        }
      }
      it.endObject()
      // This runs only after endObject, so a missing key is reported once the whole object is
      // consumed.
      CredolabUploadData(
        referenceNumber = referenceNumber ?: throw Util.missingProperty("referenceNumber", "referenceNumber",
            it),
        data = data_ ?: throw Util.missingProperty("data_", "data", it)
      )
    }
  }

  /**
   * Both keys are always written, referenceNumber first.
   */
  public override fun toJson(writer: JsonWriter, value: CredolabUploadData?): Unit = writer.let {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    it.beginObject()
    it.name("referenceNumber")
    stringAdapter.toJson(it, value.referenceNumber)
    it.name("data")
    stringAdapter.toJson(it, value.data)
    it.endObject()
  }
}
