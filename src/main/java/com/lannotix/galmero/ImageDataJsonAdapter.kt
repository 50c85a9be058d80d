/*
 * Reads and writes ImageData as a JSON object with id and url keys, using one String adapter for
 * both. Keys are matched by their index in the options table, unknown keys are skipped, and a
 * cleared mask bit marks each key that was seen. If both were seen, the constructor runs directly;
 * otherwise the default-argument constructor, looked up once and cached, fills each missing one
 * with null.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

  /**
   * Shared by id and url, which are both nullable strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ImageData>? = null

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(ImageData)") }

  override fun fromJson(reader: JsonReader): ImageData {
    var id: String? = null
    var url: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are clear; an empty object leaves -1, so both properties take
    // their defaults.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ImageData(
          id = id,
          url = url
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ImageData> = this.constructorRef ?:
        ImageData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        url,
        mask,
        null
    )
  }

  /**
   * Writes id and then url, passing nulls through to the shared adapter.
   */
  override fun toJson(writer: JsonWriter, value: ImageData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
