/*
 * Reads and writes CheckInDeeplinkUrl as a JSON object whose only key is url. The field has no
 * default and is non-null, so fromJson uses no mask or reflection. It fails instead when the value
 * is JSON null or the key never appears, and otherwise calls the constructor directly.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInDeeplinkUrlJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInDeeplinkUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(")
    append("CheckInDeeplinkUrl")
    append(')')
  }

  override fun fromJson(reader: JsonReader): CheckInDeeplinkUrl {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null value fails at once with unexpectedNull, so a null never reaches the
        // constructor.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
      }
    }
    reader.endObject()
    // Reached only after the whole object is read, so a url key that never appeared fails here
    // with missingProperty.
    return CheckInDeeplinkUrl(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInDeeplinkUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }


}
