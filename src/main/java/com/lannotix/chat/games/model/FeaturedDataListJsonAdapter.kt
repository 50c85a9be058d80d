/*
 * Converts between JSON objects and FeaturedDataList values with Moshi, taking each field's child
 * adapter from the Moshi instance once, at construction. fromJson matches each key against a fixed
 * option table by index and keeps each decoded value in a local. It builds the result only after
 * the object closes, so all eight keys must appear with non-null values. toJson writes the same
 * eight keys, so its output read back by fromJson gives an equal object.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeaturedDataListJsonAdapter(moshi:Moshi):JsonAdapter<FeaturedDataList>(){

   /**
    * Each name's position is the index selectName returns, and the when branches in fromJson rely
    * on it, so reordering this list without renumbering them puts values into the wrong fields;
    * note "Files" feeds file and "Asset" feeds assetGif.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("ID",
        "CoverImage",
        "Files",
        "Orientation",
        "Languages",
        "CategoryId",
        "Asset",
        "Category")

  /**
   * This one adapter serves all five string fields: ID, CoverImage, Files, CategoryId and Asset.
   */
  private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * The !! is needed because javaPrimitiveType is nullable in Kotlin, though Int always has a
   * primitive type.
   */
  private val intAdapter:JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "orientation")
  private val languagesAdapter: JsonAdapter<List<Languages>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Languages::class.java),
      emptySet(), "languages")
  private val categoryDataAdapter  = moshi.adapter<CategoryData>(CategoryData::class.java, emptySet(), "category")

  /**
   * A local still null after the loop means its key never appeared; a repeated key overwrites, so
   * "ID":"a" then "ID":"b" leaves id as "b".
   */
  override fun fromJson(reader: JsonReader): FeaturedDataList {
    var id: String? = null
    var coverImage: String? = null
    var file_: String? = null
    var orientation: Int? = null
    var languages: List<Languages>? = null
    var categoryId: String? = null
    var assetGif: String? = null
    var category: CategoryData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Known keys give their index, e.g. "Orientation" gives 3; any other key gives -1, including
      // one differing only in case, such as "id".
      when (reader.selectName(options)) {
        // An explicit JSON null for a present key fails at once, naming both the Kotlin property
        // and the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
        1 -> coverImage = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("coverImage", "CoverImage", reader)
        2 -> file_ = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("file_", "Files", reader)
        3 -> orientation = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("orientation", "Orientation", reader)
        4 -> languages = languagesAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("languages", "Languages", reader)
        5 -> categoryId = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("categoryId", "CategoryId", reader)
        6 -> assetGif = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("assetGif", "Asset", reader)
        7 -> category = categoryDataAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("category", "Category",reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only here, in argument order, so an object lacking both CoverImage
    // and Asset reports CoverImage.
    return FeaturedDataList(
      id = id ?: throw Util.missingProperty("id", "ID", reader),
      coverImage = coverImage ?: throw Util.missingProperty("coverImage", "CoverImage", reader),
      file = file_ ?: throw Util.missingProperty("file_", "Files", reader),
      orientation = orientation ?: throw Util.missingProperty("orientation", "Orientation", reader),
      languages = languages ?: throw Util.missingProperty("languages", "Languages", reader),
      categoryId = categoryId ?: throw Util.missingProperty("categoryId", "CategoryId", reader),
      assetGif = assetGif ?: throw Util.missingProperty("assetGif", "Asset", reader),
      category = category ?: throw Util.missingProperty("category", "Category", reader)
    )
  }

  /**
   * Throws rather than writing a JSON null; callers needing null output wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FeaturedDataList?) {

    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ID")
    stringAdapter.toJson(writer, value_.id)
    writer.name("CoverImage")
    stringAdapter.toJson(writer, value_.coverImage)
    writer.name("Files")
    stringAdapter.toJson(writer, value_.file)
    writer.name("Orientation")
    intAdapter.toJson(writer, value_.orientation)
    writer.name("Languages")
    languagesAdapter.toJson(writer, value_.languages)
    writer.name("CategoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("Asset")
    stringAdapter.toJson(writer, value_.assetGif)
    writer.name("Category")
    categoryDataAdapter.toJson(writer, value_.category)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FeaturedDataList)"

}
