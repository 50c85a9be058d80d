/*
 * Turns a Step into a JSON object with the keys description, imageConnection and title, and turns
 * such an object back into a Step. Reading collects each known key into a local variable, skips
 * any other key along with its value, and builds the Step only after the closing brace. So a
 * missing key leaves its field null, and a key that appears twice keeps the last value read.
 * Writing always names all three keys in the same order and hands null values to the field
 * adapters.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepJsonAdapter(moshi: Moshi) : JsonAdapter<Step>() {
  /**
   * Index order must match the when branches in fromJson: 0 is description, 1 is imageConnection
   * and 2 is title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "imageConnection", "title")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val imageConnectionAdapter: JsonAdapter<ImageConnectionV3?> =
      moshi.adapter(ImageConnectionV3::class.java, emptySet(), "imageConnection")

  override fun fromJson(reader: JsonReader): Step {
    var description: String? = null
    var imageConnection: ImageConnectionV3? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = descriptionAdapter.fromJson(reader)
        1 -> imageConnection = imageConnectionAdapter.fromJson(reader)
        // The String adapter serves both text fields because they share the type String?.
        2 -> title = descriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Step(
        description = description,
        imageConnection = imageConnection,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: Step?) {
    // A null Step is rejected here, so a caller that must write null needs this adapter wrapped
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("imageConnection")
    imageConnectionAdapter.toJson(writer, value.imageConnection)
    writer.name("title")
    descriptionAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Step").append(')') }
}
