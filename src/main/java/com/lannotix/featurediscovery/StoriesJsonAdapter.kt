/*
 * Converts Stories to and from JSON. Reading matches each key against six snake_case or plain
 * names and fills a local variable per field. It skips unmatched keys with their values and builds
 * Stories once the object closes. Four string fields share one String adapter, while duration and
 * screens each have their own adapter. Writing emits all six keys in declaration order, including
 * ones whose value is null.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StoriesJsonAdapter(moshi: Moshi) : JsonAdapter<Stories>() {
  /**
   * These are the JSON key names, not the Kotlin property names. Their indices 0 through 5 must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cta_action", "cta_text",
      "cta_url_appscreen", "duration", "name", "screens")

  /**
   * One String adapter serves all four text fields: ctaAction, ctaText, ctaURLAppScreen and name.
   */
  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ctaAction")

  /**
   * javaObjectType asks for the boxed Integer, whose Moshi adapter accepts JSON null. So
   * "duration": null yields a null duration, and "duration": 15 yields 15.
   */
  private val durationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  /**
   * Element adapter lookup goes through Moshi for ScreenDetails, so each screen is read by that
   * type's own adapter.
   */
  private val screensAdapter: JsonAdapter<List<ScreenDetails>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScreenDetails::class.java), emptySet(),
      "screens")

  override fun fromJson(reader: JsonReader): Stories {
    var ctaAction: String? = null
    var ctaText: String? = null
    var ctaURLAppScreen: String? = null
    var duration: Int? = null
    var name: String? = null
    var screens: List<ScreenDetails>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ctaAction = textAdapter.fromJson(reader)
        1 -> ctaText = textAdapter.fromJson(reader)
        2 -> ctaURLAppScreen = textAdapter.fromJson(reader)
        3 -> duration = durationAdapter.fromJson(reader)
        4 -> name = textAdapter.fromJson(reader)
        5 -> screens = screensAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key missing from the input leaves its local variable null, which matches the constructor
    // defaults.
    return Stories(
        ctaAction = ctaAction,
        ctaText = ctaText,
        ctaURLAppScreen = ctaURLAppScreen,
        duration = duration,
        name = name,
        screens = screens
    )
  }

  override fun toJson(writer: JsonWriter, value: Stories?) {
    if (value == null) {
      // A null Stories throws here rather than writing JSON null; wrapping with nullSafe() handles
      // that case before this method runs.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cta_action")
    textAdapter.toJson(writer, value.ctaAction)
    writer.name("cta_text")
    textAdapter.toJson(writer, value.ctaText)
    writer.name("cta_url_appscreen")
    textAdapter.toJson(writer, value.ctaURLAppScreen)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("name")
    textAdapter.toJson(writer, value.name)
    writer.name("screens")
    screensAdapter.toJson(writer, value.screens)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Stories").append(')') }
}
