/*
 * Reads and writes CachedHomeWidgetsOrderResponse as a JSON object with version, member and
 * nonMember keys. fromJson gathers each field into a nullable local, skips unknown keys, and
 * builds the object only when all three are present. toJson writes the same three keys in a fixed
 * order, using one shared list adapter for both lists.
 */
package com.lannotix.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CachedHomeWidgetsOrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CachedHomeWidgetsOrderResponse>() {
  /**
   * Position in this list is the index selectName returns, so reordering names means reordering
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "member",
      "nonMember")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  private val listOfHomeWidgetOrderAdapter: JsonAdapter<List<HomeWidgetOrder>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeWidgetOrder::class.java),
      emptySet(), "member")

  override fun fromJson(reader: JsonReader): CachedHomeWidgetsOrderResponse {
    var version: Int? = null
    var member: List<HomeWidgetOrder>? = null
    var nonMember: List<HomeWidgetOrder>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key fails only later as a
        // missing property.
        0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
            reader)
        1 -> member = listOfHomeWidgetOrderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("member", "member", reader)
        2 -> nonMember = listOfHomeWidgetOrderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nonMember", "nonMember", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so the reader moves past the key and its whole value, nested or
          // not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, since each branch simply overwrites its local.
    return CachedHomeWidgetsOrderResponse(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        member = member ?: throw Util.missingProperty("member", "member", reader),
        nonMember = nonMember ?: throw Util.missingProperty("nonMember", "nonMember", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CachedHomeWidgetsOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("member")
    listOfHomeWidgetOrderAdapter.toJson(writer, value_.member)
    writer.name("nonMember")
    listOfHomeWidgetOrderAdapter.toJson(writer, value_.nonMember)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CachedHomeWidgetsOrderResponse").append(')') }
}
