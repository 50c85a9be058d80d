/*
 * Converts UserHandleSchema to and from JSON with Moshi, one String adapter serving all five
 * fields. fromJson matches each key by its index in options, so absent keys leave their field null
 * and unknown keys are skipped. toJson writes all five keys even when values are null, and rejects
 * a null object.
 */
package com.lannotix.sso.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserHandleSchemaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserHandleSchema>() {
  /**
   * The positions 0 to 4 here are the numbers the when in fromJson switches on, so reordering one
   * without the other would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname", "name",
      "message", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): UserHandleSchema {
    var id: String? = null
    var nickname: String? = null
    var name: String? = null
    var message: String? = null
    var statusCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> nickname = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> message = stringAdapter.fromJson(reader)
        4 -> statusCode = stringAdapter.fromJson(reader)
        else -> {
          // selectName found no match, so both the name and its value are consumed to keep the
          // reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserHandleSchema(
        id = id,
        nickname = nickname,
        name = name,
        message = message,
        statusCode = statusCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserHandleSchema?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserHandleSchema)"
}
