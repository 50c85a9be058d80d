/*
 * Reads and writes SearchFlight as a JSON object with the keys searchMetadata and searchParams,
 * handing each value to the Moshi adapter for its type. fromJson records which keys appeared in a
 * bitmask. It uses that mask to pick either the plain constructor or the Kotlin defaults
 * constructor.
 */
package com.lannotix.rn.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchFlightJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchFlight>() {
  /**
   * The position in this list is the number selectName returns below, so the order must match the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("searchMetadata", "searchParams")

  private val searchMetadataAdapter: JsonAdapter<SearchMetadata?> =
      moshi.adapter(SearchMetadata::class.java, emptySet(), "searchMetadata")

  private val searchParamsAdapter: JsonAdapter<SearchParams?> =
      moshi.adapter(SearchParams::class.java, emptySet(), "searchParams")

  @Volatile
  private var constructorRef: Constructor<SearchFlight>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchFlight").append(')') }

  override fun fromJson(reader: JsonReader): SearchFlight {
    var searchMetadata: SearchMetadata? = null
    var searchParams: SearchParams? = null
    // Bit 0 stays set while searchMetadata is absent, and bit 1 stays set while searchParams is
    // absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          searchMetadata = searchMetadataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          searchParams = searchParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so it means both keys were seen and no defaults
    // are needed.
    if (mask0 == 0xfffffffc.toInt()) {
      return SearchFlight(
          searchMetadata = searchMetadata,
          searchParams = searchParams
      )
    }
    // Looked up once by reflection and then cached. For example, JSON with only searchParams
    // leaves mask0 at 0xfffffffd, and the set bit 0 makes the constructor apply searchMetadata's
    // default.
    val localConstructor: Constructor<SearchFlight> = this.constructorRef ?:
        SearchFlight::class.java.getDeclaredConstructor(SearchMetadata::class.java,
        SearchParams::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        searchMetadata,
        searchParams,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchFlight?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchMetadata")
    searchMetadataAdapter.toJson(writer, value.searchMetadata)
    writer.name("searchParams")
    searchParamsAdapter.toJson(writer, value.searchParams)
    writer.endObject()
  }
}
