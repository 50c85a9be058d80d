/*
 * Moshi adapter that maps PushNotificationResponse to and from a JSON object whose only key is
 * message, which must be present and non-null.
 */
package com.lannotix.sso.pn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushNotificationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushNotificationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): PushNotificationResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for keys not listed in options; their name and value are skipped, so
      // extra response fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here with unexpectedNull, while an absent key fails below with
          // missingProperty; a repeated key keeps the last value.
          message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
      }
    }
    reader.endObject()
    return PushNotificationResponse(
      message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushNotificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * Capacity 46 is the exact length: 21 characters of prefix, 24 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PushNotificationResponse").append(')')
    }
}
