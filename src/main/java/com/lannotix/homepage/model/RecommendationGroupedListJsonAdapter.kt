/*
 * Converts RecommendationGroupedList to and from JSON with Moshi, handling only the groups key and
 * passing each element to Moshi's adapter for RecommendationGroupedData. fromJson skips unknown
 * keys and records in a one-bit mask whether groups was present, which decides how the object is
 * built.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendationGroupedListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendationGroupedList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groups")

  private val groupsAdapter: JsonAdapter<List<RecommendationGroupedData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationGroupedData::class.java),
      emptySet(), "groups")

  @Volatile
  private var constructorRef: Constructor<RecommendationGroupedList>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RecommendationGroupedList)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): RecommendationGroupedList {
    reader.beginObject()
    var groups: List<RecommendationGroupedData>? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          groups = groupsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so both the name and its value are skipped
          // to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when groups was read, even as null. An object without groups keeps bit 0 set and
    // goes through the default-arguments constructor, which gives groups its default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      return RecommendationGroupedList(groups)
    } else {
      val localConstructor: Constructor<RecommendationGroupedList> =
          this.constructorRef ?:
              RecommendationGroupedList::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
      return localConstructor.newInstance(groups, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendationGroupedList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    groupsAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }
}
