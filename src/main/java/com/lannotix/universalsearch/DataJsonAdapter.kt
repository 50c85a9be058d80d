/*
 * Converts Data to and from JSON with Moshi, mapping snake_case names such as client_name to the
 * Kotlin properties. Every field is nullable, so fromJson never fails for a missing or null value.
 * Anything absent stays null, unknown names are skipped, and a repeated name keeps its last value.
 * toJson writes the four names in a fixed order.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * Index in this list is what selectName returns, so the when branches 0 to 3 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_name", "client_uuid",
      "options", "organization_uuid")

  /**
   * One nullable string adapter is shared by all three string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "clientName")

  private val nullableOptionListAdapter: JsonAdapter<List<Option>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java), emptySet(),
        "options")

  override fun fromJson(reader: JsonReader): Data {
    var clientName: String? = null
    var clientUuid: String? = null
    // Named options_ so it does not clash with the options field holding the name list.
    var options_: List<Option>? = null
    var organizationUuid: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          clientName = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          clientUuid = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          options_ = nullableOptionListAdapter.fromJson(reader)
        }

        3 -> {
          organizationUuid = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return Data(
        clientName = clientName,
        clientUuid = clientUuid,
        options = options_,
        organizationUuid = organizationUuid
    )
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_name")
    nullableStringAdapter.toJson(writer, value_.clientName)
    writer.name("client_uuid")
    nullableStringAdapter.toJson(writer, value_.clientUuid)
    writer.name("options")
    nullableOptionListAdapter.toJson(writer, value_.options)
    writer.name("organization_uuid")
    nullableStringAdapter.toJson(writer, value_.organizationUuid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
