/*
 * Turns UpdateUserDto into JSON objects with the keys nickname and profile_url, and back again.
 * fromJson reads the known keys through one shared String adapter and skips unknown keys. It
 * records in a bit mask whether profile_url appeared. If it did, fromJson calls the plain
 * constructor; if not, a cached default-arguments constructor lets Kotlin fill in the empty-string
 * default. toJson writes both keys every time.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateUserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nickname", "profile_url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "nickname")

  @Volatile
  private var cachedConstructor: Constructor<UpdateUserDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UpdateUserDto"})"

  override fun fromJson(reader: JsonReader): UpdateUserDto {
    var nickname: String? = null
    var profileUrl: String? = null
    reader.beginObject()
    // Starts with every bit set; only profile_url has a default, so bit 1 is the only bit that
    // ever gets cleared.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // nickname
          nickname = stringAdapter.fromJson(reader)
        }
        1 -> {
          // profile_url
          profileUrl = stringAdapter.fromJson(reader)
          // -1 and -3 gives -3, which clears bit 1, the bit for profile_url.
          mask = mask and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFD is -3, so this matches only when profile_url was read; a missing nickname still
    // comes through as null.
    if (mask == 0xFFFFFFFD.toInt()) {
      return UpdateUserDto(
          nickname = nickname,
          profile_url = profileUrl
      )
    }
    val localConstructor: Constructor<UpdateUserDto> = this.cachedConstructor ?:
        UpdateUserDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it
        }
    // The mask tells Kotlin which defaults to apply, and the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        nickname,
        profileUrl,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateUserDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("profile_url")
    stringAdapter.toJson(writer, value_.profile_url)
    writer.endObject()
  }
}
