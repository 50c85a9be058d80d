/*
 * Reads and writes HomeWidgetsOrderResponse as a JSON object with meta, member and nonMember keys.
 * fromJson fills nullable locals as keys arrive in any order, hands meta to the Meta adapter and
 * both lists to one shared list adapter, and skips unknown keys. It throws unless all three are
 * present and non-null. toJson writes the three keys back in a fixed order.
 */
package com.lannotix.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeWidgetsOrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeWidgetsOrderResponse>() {
  /**
   * Position in this list is the index selectName returns, so it must match the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "member",
      "nonMember")

  private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  private val listOfHomeWidgetOrderAdapter: JsonAdapter<List<HomeWidgetOrder>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeWidgetOrder::class.java),
      emptySet(), "member")

  override fun fromJson(reader: JsonReader): HomeWidgetsOrderResponse {
    var meta: Meta? = null
    var member: List<HomeWidgetOrder>? = null
    var nonMember: List<HomeWidgetOrder>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null meta fails at once, while a missing meta key is caught only after the object
        // ends.
        0 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
            reader)
        1 -> member = listOfHomeWidgetOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member", "member", reader)
        2 -> nonMember = listOfHomeWidgetOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonMember", "nonMember", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"meta":{"version":2},"member":[]} throws a missing nonMember property here.
    return HomeWidgetsOrderResponse(
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        member = member ?: throw Util.missingProperty("member", "member", reader),
        nonMember = nonMember ?: throw Util.missingProperty("nonMember", "nonMember", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeWidgetsOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("member")
    listOfHomeWidgetOrderAdapter.toJson(writer, value_.member)
    writer.name("nonMember")
    listOfHomeWidgetOrderAdapter.toJson(writer, value_.nonMember)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HomeWidgetsOrderResponse").append(')') }
}
