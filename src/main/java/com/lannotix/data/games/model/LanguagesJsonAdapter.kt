/*
 * Reads and writes Languages objects as JSON with the string keys Code, Title and Description.
 * Reading fills one local per key, skips unknown keys, and constructs the object only once the
 * whole JSON object has been consumed. Writing always emits all three keys in that order.
 */
package com.lannotix.data.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Languages>() {
  /**
   * Indices 0 to 2 returned by selectName follow this order and drive the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "Title", "Description")

  /**
   * All three fields share this one String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(Languages)"

  override fun fromJson(reader: JsonReader): Languages {
    var code: String? = null
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A null value fails immediately with unexpectedNull.
        0 -> code = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("code", "Code", reader)
        1 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "Title", reader)
        2 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "Description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen causes missingProperty to be thrown here, after endObject.
    return Languages(
        code = code ?: throw Util.missingProperty("code", "Code", reader),
        title = title ?: throw Util.missingProperty("title", "Title", reader),
        description = description ?: throw Util.missingProperty("description", "Description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Languages?) {
    // Without nullSafe() wrapping, a null value is an error rather than JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    stringAdapter.toJson(writer, value.code)
    writer.name("Title")
    stringAdapter.toJson(writer, value.title)
    writer.name("Description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
