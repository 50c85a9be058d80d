/*
 * Converts RecommendationGroupedData to and from JSON with Moshi. fromJson reads the object once
 * and matches each key against options. It decodes each value with the shared string, list or int
 * adapter and clears that property's bit in a mask. Once the object closes, the mask chooses
 * between the primary constructor and a synthetic default-arguments constructor, which is looked
 * up by reflection and cached in constructorRef. toJson needs a non-null value and writes all
 * eight properties in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendationGroupedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendationGroupedData>() {
  /**
   * The index of each name here is the selectName result that the when branches in fromJson match
   * on, so reordering these strings means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lob", "title", "subtitle",
      "items", "data", "page", "pageSize", "totalRecords")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lob")

  private val listAdapter: JsonAdapter<List<RecommendationData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationData::class.java),
      emptySet(), "items")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "page")

  @Volatile
  private var constructorRef: Constructor<RecommendationGroupedData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RecommendationGroupedData)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): RecommendationGroupedData {
    reader.beginObject()
    var lob: String? = null
    var title: String? = null
    var subtitle: String? = null
    var items: List<RecommendationData>? = null
    var data: List<RecommendationData>? = null
    var page: Int? = null
    var pageSize: Int? = null
    var totalRecords: Int? = null
    // Starts with all 32 bits set. Bit i is cleared once the key at options index i is read, even
    // when its value is JSON null, and a repeated key just overwrites the value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lob = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          items = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          data = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          page = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pageSize = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          totalRecords = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all eight keys clears bits 0 to 7 and leaves exactly this value. If only lob and
    // title are read, the mask is 0xfffffffc, so the else path runs and the set bits 2 to 7 make
    // the constructor use defaults for those six parameters.
    if (mask0 == 0xffffff00.toInt()) {
      return RecommendationGroupedData(lob, title, subtitle, items, data, page, pageSize,
          totalRecords)
    } else {
      // The reflective lookup runs only while constructorRef is null; concurrent first calls may
      // each look it up and store an equivalent constructor.
      val localConstructor: Constructor<RecommendationGroupedData> =
          this.constructorRef ?:
              RecommendationGroupedData::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, List::class.java, List::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
      return localConstructor.newInstance(lob, title, subtitle, items, data, page, pageSize,
          totalRecords, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendationGroupedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lob")
    stringAdapter.toJson(writer, value_.lob)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("items")
    listAdapter.toJson(writer, value_.items)
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("totalRecords")
    intAdapter.toJson(writer, value_.totalRecords)
    writer.endObject()
  }
}
