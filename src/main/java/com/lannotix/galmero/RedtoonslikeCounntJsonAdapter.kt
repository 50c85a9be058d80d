/*
 * Converts RedtoonslikeCounnt to and from JSON objects with Moshi, matching the three keys by
 * their index in options and sharing one string adapter between both text fields.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedtoonslikeCounntJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedtoonslikeCounnt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "like",
      "totalLikes")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "contentId")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "like")

  @Volatile
  private var constructorCache: Constructor<RedtoonslikeCounnt>? = null

  override fun fromJson(reader: JsonReader): RedtoonslikeCounnt {
    // All bits start set, and reading a key clears that key's bit, so a missing key leaves its bit
    // set.
    var mask0 = -1
    var contentId: String? = null
    var like: Boolean? = null
    var totalLikes: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          like = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          totalLikes = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present and the plain
    // constructor is used.
    if (mask0 == 0xfffffff8.toInt()) {
      return RedtoonslikeCounnt(
        contentId = contentId,
        like = like,
        totalLikes = totalLikes
      )
    }
    // Otherwise the constructor that takes the mask and a marker is used, and it defaults each
    // parameter whose bit is still set. For example, with only "like" present the mask is
    // 0xfffffffd, so contentId and totalLikes take their null defaults. The constructor is looked
    // up once and cached.
    val localConstructor = this.constructorCache ?:
        RedtoonslikeCounnt::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    return localConstructor.newInstance(
      contentId,
      like,
      totalLikes,
      mask0,
      null
    )
  }

  /**
   * A null value throws instead of writing JSON null, and all three names are always written in
   * the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: RedtoonslikeCounnt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    stringAdapter.toJson(writer, value_.contentId)
    writer.name("like")
    booleanAdapter.toJson(writer, value_.like)
    writer.name("totalLikes")
    stringAdapter.toJson(writer, value_.totalLikes)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RedtoonslikeCounnt").append(')') }
}
