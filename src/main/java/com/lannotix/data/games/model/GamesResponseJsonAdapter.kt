/*
 * Converts GamesResponse objects to and from JSON objects keyed ID, CoverImage, Files, Orientation
 * and Languages, using adapters obtained from the given Moshi instance. Reading makes one pass
 * over the object, fills a local variable per known key and skips any other key. It builds the
 * result only after the closing brace, so all five keys must be present and non-null. Writing
 * always emits the same five keys in a fixed order.
 */
package com.lannotix.data.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GamesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GamesResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "CoverImage", "Files",
      "Orientation", "Languages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "orientation")

  /**
   * Elements are parsed by whichever adapter the Moshi instance supplies for Languages.
   */
  private val listOfLanguagesAdapter: JsonAdapter<List<Languages>> =
      moshi.adapter<List<Languages>>(Types.newParameterizedType(List::class.java,
      Languages::class.java), emptySet(), "languages")

  override fun toString(): String = "GeneratedJsonAdapter(GamesResponse)"

  override fun fromJson(reader: JsonReader): GamesResponse {
    // Null here means the key has not been seen yet; if a key repeats, the last value wins.
    var id: String? = null
    var coverImage: String? = null
    var file: String? = null
    var orientation: Int? = null
    var languages: List<Languages>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is exact and case-sensitive, so a key such as "id" falls into the -1 branch and
      // is skipped.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once rather than being treated as an absent key.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "ID", reader)
        1 -> coverImage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("coverImage", "CoverImage", reader)
        2 -> file = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("file", "Files", reader)
        3 -> orientation = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orientation", "Orientation", reader)
        4 -> languages = listOfLanguagesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("languages", "Languages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object lacking "Files" is read to its end and then fails with
    // missingProperty.
    return GamesResponse(
        id = id ?: throw Util.missingProperty("id", "ID", reader),
        coverImage = coverImage ?: throw Util.missingProperty("coverImage", "CoverImage", reader),
        file = file ?: throw Util.missingProperty("file", "Files", reader),
        orientation = orientation ?: throw Util.missingProperty("orientation", "Orientation",
            reader),
        languages = languages ?: throw Util.missingProperty("languages", "Languages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GamesResponse?) {
    // Rejecting null keeps the five-key output shape; nullSafe() is the route for nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    stringAdapter.toJson(writer, value.id)
    writer.name("CoverImage")
    stringAdapter.toJson(writer, value.coverImage)
    writer.name("Files")
    stringAdapter.toJson(writer, value.file)
    writer.name("Orientation")
    intAdapter.toJson(writer, value.orientation)
    writer.name("Languages")
    listOfLanguagesAdapter.toJson(writer, value.languages)
    writer.endObject()
  }
}
