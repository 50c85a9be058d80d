/*
 * Maps a StepsListV3 to and from a JSON object with the keys description, steps and title.
 * fromJson reads each known key into a local variable and ignores unknown keys. It builds the
 * object at the end, so absent keys stay null. toJson writes all three keys in a fixed order,
 * giving each its field adapter.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StepsListV3JsonAdapter(moshi: Moshi) : JsonAdapter<StepsListV3>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers used in fromJson, so reordering the names
   * needs the when branches reordered too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "steps", "title")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Asks Moshi for a List<Step> type, so each element of the steps array is read by whatever
   * adapter Moshi holds for Step.
   */
  private val stepsAdapter: JsonAdapter<List<Step>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Step::class.java), emptySet(), "steps")

  override fun fromJson(reader: JsonReader): StepsListV3 {
    var description: String? = null
    var steps: List<Step>? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = descriptionAdapter.fromJson(reader)
        1 -> steps = stepsAdapter.fromJson(reader)
        // Title reuses the String adapter made for description.
        2 -> title = descriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepsListV3(
        description = description,
        steps = steps,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: StepsListV3?) {
    // Null input throws instead of writing null, so callers must wrap this adapter with nullSafe()
    // for nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("steps")
    stepsAdapter.toJson(writer, value.steps)
    writer.name("title")
    descriptionAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StepsListV3").append(')') }
}
