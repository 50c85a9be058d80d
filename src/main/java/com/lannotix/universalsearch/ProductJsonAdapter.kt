/*
 * Reads and writes Product as a JSON object through Moshi, passing the string fields and the
 * nested LobSpecific to adapters taken from the Moshi instance at construction. Reading matches
 * each key against a fixed name table by position, skips unknown keys, and requires name and
 * redirectionUrl. Writing emits all six keys in a fixed order.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Product>() {
  /**
   * Each name's index here is the branch number in fromJson, so reordering this list without the
   * when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "imageUrl", "lobSpecific", "name", "redirectionUrl", "uuid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val lobSpecificAdapter: JsonAdapter<LobSpecific?> = moshi.adapter(LobSpecific::class.java,
      emptySet(), "lobSpecific")

  /**
   * Same String adapter type as nullableStringAdapter, typed non-null; callers reject a null
   * result themselves with unexpectedNull.
   */
  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Product").append(')') }

  override fun fromJson(reader: JsonReader): Product {
    var description: String? = null
    var imageUrl: String? = null
    var lobSpecific: LobSpecific? = null
    var name: String? = null
    var redirectionUrl: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        2 -> lobSpecific = lobSpecificAdapter.fromJson(reader)
        // An explicit JSON null for name fails right here, while a missing name key is only caught
        // after the loop.
        3 -> name = requiredStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        4 -> redirectionUrl = requiredStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("redirectionUrl", "redirectionUrl", reader)
        5 -> uuid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key repeated in the input keeps the last value read.
    return Product(
        description = description,
        imageUrl = imageUrl,
        lobSpecific = lobSpecific,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        redirectionUrl = redirectionUrl ?: throw Util.missingProperty("redirectionUrl",
            "redirectionUrl", reader),
        uuid = uuid
    )
  }

  override fun toJson(writer: JsonWriter, value_: Product?) {
    if (value_ == null) {
      // Nullable Product values must go through nullSafe(), which handles null before this adapter
      // is called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are still passed to the writer; whether they appear as null in the output
    // depends on the writer's serializeNulls setting.
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("lobSpecific")
    lobSpecificAdapter.toJson(writer, value_.lobSpecific)
    writer.name("name")
    requiredStringAdapter.toJson(writer, value_.name)
    writer.name("redirectionUrl")
    requiredStringAdapter.toJson(writer, value_.redirectionUrl)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
