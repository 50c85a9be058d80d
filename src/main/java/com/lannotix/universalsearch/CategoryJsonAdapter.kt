/*
 * Converts Category to and from JSON with Moshi, using delegate adapters built once from the Moshi
 * instance passed in. fromJson accepts names in any order, keeps each recognised value in a local,
 * skips unknown names, and builds the Category only after the object closes. A required field that
 * is absent therefore fails only at the end. toJson writes the names in a fixed order.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  /**
   * Position in this list is the index selectName returns, so the when branches 0 to 6 must keep
   * this order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("categoryName", "categoryTitle", "count", "data", "imageUrl",
        "lobSpecificKey", "uuid")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "categoryName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "count")

  private val productListAdapter: JsonAdapter<List<Product>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
        "data")

  /**
   * Same String type as stringAdapter but kept separate because uuid is the only field allowed to
   * be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "uuid")

  override fun fromJson(reader: JsonReader): Category {
    // Locals start null so that after the loop null means the name never appeared; a repeated name
    // overwrites the earlier value.
    var categoryName: String? = null
    var categoryTitle: String? = null
    var count: Int? = null
    var data: List<Product>? = null
    var imageUrl: String? = null
    var lobSpecificKey: String? = null
    var uuid: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // Required field: an explicit JSON null throws here, while the object is still open,
          // unlike an absent name, which is caught after endObject.
          categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
              "categoryName", reader)
        }

        1 -> {
          categoryTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryTitle",
              "categoryTitle", reader)
        }

        2 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }

        3 -> {
          // Passes the property name data_ and the JSON name data, which differ for this field
          // only.
          data = productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }

        4 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
        }

        5 -> {
          lobSpecificKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lobSpecificKey",
              "lobSpecificKey", reader)
        }

        6 -> {
          // uuid is read with no null check, so a JSON null and a missing name both leave it null.
          uuid = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // A required local still null here means its name never appeared; missingProperty turns that
    // into an exception instead of building a partial Category.
    return Category(
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName",
            reader),
        categoryTitle = categoryTitle ?: throw Util.missingProperty("categoryTitle", "categoryTitle",
            reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        lobSpecificKey = lobSpecificKey ?: throw Util.missingProperty("lobSpecificKey",
            "lobSpecificKey", reader),
        uuid = uuid
    )
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryName")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("categoryTitle")
    stringAdapter.toJson(writer, value_.categoryTitle)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    productListAdapter.toJson(writer, value_.data)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("lobSpecificKey")
    stringAdapter.toJson(writer, value_.lobSpecificKey)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Category)"
}
