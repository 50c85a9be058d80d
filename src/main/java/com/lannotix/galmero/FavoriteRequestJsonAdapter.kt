/*
 * Reads and writes FavoriteRequest as a JSON object with contentId and like keys. contentId is
 * required, so an absent key or a JSON null makes fromJson throw. like is optional, and whether it
 * appeared is tracked in a mask. When it is missing, the reflectively found and cached
 * default-argument constructor supplies false.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "like")

  private val contentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentId")

  private val likeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "like")

  @Volatile
  private var constructorRef: Constructor<FavoriteRequest>? = null

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(FavoriteRequest)") }

  override fun fromJson(reader: JsonReader): FavoriteRequest {
    var contentId: String? = null
    var like: Boolean? = false
    // Only bit 1, for like, is ever cleared; contentId has no default and is checked by value
    // instead.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          contentId = contentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
              "contentId", reader)
        }
        1 -> {
          like = likeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("like", "like", reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // True exactly when like was read; a body with only contentId leaves mask at -1 and goes
    // through the reflective constructor.
    if (mask == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FavoriteRequest(
          contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
          like = like!!
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FavoriteRequest> = this.constructorRef ?:
        FavoriteRequest::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // like is passed even when absent, but its mask bit is still set, so the constructor uses the
    // declared default.
    return localConstructor.newInstance(
        contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
        like, mask, null)
  }

  /**
   * A null value throws, so null must be handled by wrapping this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: FavoriteRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    contentIdAdapter.toJson(writer, value.contentId)
    writer.name("like")
    likeAdapter.toJson(writer, value.like)
    writer.endObject()
  }
}
