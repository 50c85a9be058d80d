/*
 * Converts JSON objects to and from RecommendationGroupedDataV2. fromJson reads up to eight known
 * keys, delegating strings, lists and integers to three nested adapters, and tracks each key it
 * sees in a bitmask. A complete object goes straight to the primary constructor. A partial one
 * goes through the reflected, cached defaults constructor so missing fields keep their declared
 * defaults. toJson writes the eight keys back in the same order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecommendationGroupedDataV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendationGroupedDataV2>() {
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RecommendationGroupedDataV2").append(')')
  }

  /**
   * The indices of these names must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lob", "title", "subtitle",
      "items", "data", "page", "pageSize", "totalRecords")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lob")

  /**
   * Both "items" and "data" use this adapter. Each element is converted by whatever adapter Moshi
   * supplies for RecommendationDataV2.
   */
  private val listOfRecommendationDataV2Adapter: JsonAdapter<List<RecommendationDataV2>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationDataV2::class.java),
      emptySet(), "items")

  /**
   * The boxed Integer type lets JSON null map to a null Int for page, pageSize and totalRecords.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "page")

  @Volatile
  private var constructorRef: Constructor<RecommendationGroupedDataV2>? = null

  public override fun fromJson(reader: JsonReader): RecommendationGroupedDataV2 {
    // Every bit starts set. Reading key i clears bit i, and the bits still set mark the parameters
    // that should take their defaults.
    var mask0 = -1
    var lob: String? = null
    var title: String? = null
    var subtitle: String? = null
    var items: List<RecommendationDataV2>? = null
    var `data`: List<RecommendationDataV2>? = null
    var page: Int? = null
    var pageSize: Int? = null
    var totalRecords: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped, so extra server fields do not cause an
          // error.
          reader.skipValue()
        }
        0 -> {
          lob = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          items = listOfRecommendationDataV2Adapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // The backticks are needed because data is a soft keyword in Kotlin declarations.
          `data` = listOfRecommendationDataV2Adapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          page = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          pageSize = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          totalRecords = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Eight fields give 0xffffff00 when all are present. An object with only "title" and "items"
    // leaves mask0 at 0xfffffff5, which takes the reflective branch.
    if (mask0 == 0xffffff00.toInt()) {
      return RecommendationGroupedDataV2(lob, title, subtitle, items, `data`, page, pageSize,
          totalRecords)
    } else {
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // Nullable Int parameters use the boxed type, while the trailing mask uses primitive int,
        // matching the signature Kotlin gives its defaults constructor.
        constructorRef = RecommendationGroupedDataV2::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, List::class.java, List::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(lob, title, subtitle, items, `data`, page, pageSize,
          totalRecords, mask0, /*DefaultConstructorMarker*/null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RecommendationGroupedDataV2?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to the nested adapters, so whether they appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("lob")
    stringAdapter.toJson(writer, value_.lob)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("items")
    listOfRecommendationDataV2Adapter.toJson(writer, value_.items)
    writer.name("data")
    listOfRecommendationDataV2Adapter.toJson(writer, value_.`data`)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("totalRecords")
    intAdapter.toJson(writer, value_.totalRecords)
    writer.endObject()
  }
}
