/*
 * Converts UnlimitedUserDataBody to and from JSON, reading the single "user" key through Moshi's
 * UserData adapter and skipping every other key with its value. A one-bit mask records whether
 * "user" was present. If present, the primary constructor runs; if absent, a cached reflected
 * constructor applies the declared default. Writing always emits the "user" name followed by
 * whatever the nested adapter writes for the value, null included.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnlimitedUserDataBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UnlimitedUserDataBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userAdapter: JsonAdapter<UserData?> =
    moshi.adapter(UserData::class.java, emptySet(), "user")

  // Cached synthetic defaults constructor, used when a field is missing from the JSON
  @Volatile
  private var constructorRef: Constructor<UnlimitedUserDataBody>? = null

  override fun fromJson(reader: JsonReader): UnlimitedUserDataBody {
    var user: UserData? = null
    // Starts with every bit set; only bit 0, for the single user parameter, is ever cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          user = userAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Input like {"user":{...}} clears bit 0 to give 0xfffffffe; an empty {} leaves -1 and uses
    // the defaults constructor.
    if (mask == 0xfffffffe.toInt()) {
      return UnlimitedUserDataBody(user)
    } else {
      // Stored in the volatile constructorRef after the first read with the key missing, so later
      // such reads skip the reflective lookup.
      val localConstructor: Constructor<UnlimitedUserDataBody> =
        constructorRef
          ?: UnlimitedUserDataBody::class.java.getDeclaredConstructor(
            UserData::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            constructorRef = it }
      return localConstructor.newInstance(
        user,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UnlimitedUserDataBody?) {
    // Null input throws here; nullable values need the adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("UnlimitedUserDataBody").append(')')
  }
}
