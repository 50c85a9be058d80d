/*
 * Converts a MostPlayedWidgetDataList to and from a JSON object in one pass. Each key is matched
 * against a fixed option table, and its value goes to a type-specific adapter taken from Moshi at
 * construction. The values collect in locals that become the constructor arguments. All seven keys
 * are required and none may be JSON null, unknown keys are skipped, and writing emits the seven
 * keys in a fixed order.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MostPlayedWidgetDataListJsonAdapter(moshi: Moshi) :
  JsonAdapter<MostPlayedWidgetDataList>() {

  /**
   * Each name's position is the index selectName returns, so the when branches in fromJson depend
   * on this order and must be renumbered if names are added or reordered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "CoverImage", "Files",
      "Orientation", "Languages", "CategoryId", "Category")

  /**
   * One adapter serves all four string properties: ID, CoverImage, Files and CategoryId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orientation")

  private val nullableListOfLanguagesAdapter: JsonAdapter<List<Languages>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Languages::class.java), emptySet(),
          "languages")

  private val categoryDataAdapter: JsonAdapter<CategoryData> = moshi.adapter(CategoryData::class.java,
      emptySet(), "category")

  override fun fromJson(reader: JsonReader): MostPlayedWidgetDataList {
    // Each local stays null until its key is read, so null at the end means the key never
    // appeared.
    var id: String? = null
    var coverImage: String? = null
    var file: String? = null
    var orientation: Int? = null
    var languages: List<Languages>? = null
    var categoryId: String? = null
    var category: CategoryData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read both times and the later value wins, while a JSON null
      // for any known key throws at once instead of being stored.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
        1 -> coverImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImage",
            "CoverImage", reader)
        2 -> file = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "Files",
            reader)
        3 -> orientation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation",
            "Orientation", reader)
        4 -> languages = nullableListOfLanguagesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("languages", "Languages", reader)
        5 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "CategoryId", reader)
        6 -> category = categoryDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "Category", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, nested objects and arrays included, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any property still null here had no key in the object, and the error names both the Kotlin
    // property and its JSON key.
    return MostPlayedWidgetDataList(
        id = id ?: throw Util.missingProperty("id", "ID", reader),
        coverImage = coverImage ?: throw Util.missingProperty("coverImage", "CoverImage",
            reader),
        file = file ?: throw Util.missingProperty("file_", "Files", reader),
        orientation = orientation ?: throw Util.missingProperty("orientation", "Orientation",
            reader),
        languages = languages ?: throw Util.missingProperty("languages", "Languages", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "CategoryId", reader),
        category = category ?: throw Util.missingProperty("category", "Category", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MostPlayedWidgetDataList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, an empty Languages list included, in the same key order as the
    // option table.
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
    nullableListOfLanguagesAdapter.toJson(writer, value.languages)
    writer.name("CategoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("Category")
    categoryDataAdapter.toJson(writer, value.category)
    writer.endObject()
  }

  /**
   * 46 is only the builder's initial capacity and equals the length of the resulting string.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("MostPlayedWidgetDataList").append(')')
  }
}
