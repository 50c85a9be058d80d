/*
 * Converts UserRequestSchema to and from JSON with Moshi, requiring both fields. fromJson throws
 * as soon as a known key holds null, and again after the object if a key never appeared. Unknown
 * keys are skipped, and toJson writes both keys and rejects a null object.
 */
package com.lannotix.sso.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRequestSchemaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserRequestSchema>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid",
      "nickname")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

  override fun fromJson(reader: JsonReader): UserRequestSchema {
    var _uid: String? = null
    var _nickname: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _uid = stringAdapter.fromJson(reader)
          if (_uid == null) {
            // An explicit null for uid fails right here instead of being treated as missing.
            throw Util.unexpectedNull("uid", "uid", reader)
          }
        }
        1 -> {
          _nickname = stringAdapter.fromJson(reader)
          if (_nickname == null) {
            throw Util.unexpectedNull("nickname", "nickname", reader)
          }
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here can only mean the key never appeared, since an explicit null already threw
    // inside the loop; for example, {"uid":"a"} fails on nickname.
    if (_uid == null) {
      throw Util.missingProperty("uid", "uid", reader)
    }
    if (_nickname == null) {
      throw Util.missingProperty("nickname", "nickname", reader)
    }
    return UserRequestSchema(
        uid = _uid,
        nickname = _nickname
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserRequestSchema?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserRequestSchema)"
}
