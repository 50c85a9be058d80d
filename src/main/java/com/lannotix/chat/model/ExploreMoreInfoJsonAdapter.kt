/*
 * Converts between JSON objects and ExploreMoreInfo. fromJson maps each name to a slot through a
 * five-name table and reads every value with one shared String adapter. It skips unknown names and
 * rejects a JSON null at the moment it is read. Once the object closes, it rejects any field that
 * never appeared. toJson writes all five fields in the table's order.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExploreMoreInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreMoreInfo>() {
  /**
   * selectName returns the position in this list, so indexes 0 to 4 must stay in step with the
   * branches of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageURL", "title", "id",
      "routing", "version")

  /**
   * This single String adapter serves all five fields, not only imageURL.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "imageURL")

  override fun toString(): String = "GeneratedJsonAdapter(ExploreMoreInfo)"

  override fun fromJson(reader: JsonReader): ExploreMoreInfo {
    var imageURL: String? = null
    var title: String? = null
    var id: String? = null
    var routing: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here. A repeated key overwrites the earlier value.
        0 -> imageURL = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("imageURL", "imageURL", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> routing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routing",
            "routing", reader)
        4 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so an object lacking both title and id reports title
    // first.
    return ExploreMoreInfo(
        imageURL = imageURL ?: throw Util.missingProperty("imageURL", "imageURL", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        routing = routing ?: throw Util.missingProperty("routing", "routing", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ExploreMoreInfo?) {
    // A null value throws rather than writing JSON null; nullSafe() is needed for nullable output.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is imageURL, title, id, routing, version, whatever order the JSON was read in.
    writer.beginObject()
    writer.name("imageURL")
    stringAdapter.toJson(writer, value.imageURL)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("routing")
    stringAdapter.toJson(writer, value.routing)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
