/*
 * Converts CheckinPassenger objects to and from JSON objects with four keys, using Moshi's
 * JsonReader and JsonWriter. Two shared adapters handle every field, one for nullable strings and
 * one for nullable booleans. Reading starts from a CheckinPassenger built with no arguments. It
 * then overwrites only the properties whose keys actually appeared, so absent keys keep that
 * object's own initial values, while an explicit null replaces them. toJson writes all four keys
 * in a fixed order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckinPassengerJsonAdapter(moshi: Moshi) : JsonAdapter<CheckinPassenger>() {
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckinPassenger").append(')')
    }

  /**
   * Key order here fixes the indexes that selectName returns below: 0 is checkinStatus, 1 is id, 2
   * is hasBlockedSSR and 3 is pendingAutoCheckin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkinStatus", "id",
      "hasBlockedSSR", "pendingAutoCheckin")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "checkinStatus")

  /**
   * The boxed Boolean type lets a JSON null be read and held as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "hasBlockedSSR")

  public override fun fromJson(reader: JsonReader): CheckinPassenger {
    reader.beginObject()
    var checkinStatus: String? = null
    var id: String? = null
    var hasBlockedSSR: Boolean? = null
    var pendingAutoCheckin: Boolean? = null
    // A presence flag becomes 1 once its key is read, even when the value is null. For example,
    // {"id":"P1","hasBlockedSSR":null} sets id, nulls hasBlockedSSR and leaves the other two
    // properties untouched.
    var checkinStatus_set: Int = 0
    var id_set: Int = 0
    var hasBlockedSSR_set: Int = 0
    var pendingAutoCheckin_set: Int = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          checkinStatus = stringAdapter.fromJson(reader)
          checkinStatus_set = 1
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          id_set = 1
        }
        2 -> {
          hasBlockedSSR = booleanAdapter.fromJson(reader)
          hasBlockedSSR_set = 1
        }
        3 -> {
          pendingAutoCheckin = booleanAdapter.fromJson(reader)
          pendingAutoCheckin_set = 1
        }
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields never make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }
    }
    reader.endObject()
    val result = CheckinPassenger()
    if (checkinStatus_set != 0) {
      result.checkinStatus = checkinStatus
    }
    if (id_set != 0) {
      result.id = id
    }
    if (hasBlockedSSR_set != 0) {
      result.hasBlockedSSR = hasBlockedSSR
    }
    if (pendingAutoCheckin_set != 0) {
      result.pendingAutoCheckin = pendingAutoCheckin
    }
    return result
  }

  /**
   * A null CheckinPassenger is refused outright; output that may be null needs the adapter wrapped
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: CheckinPassenger?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkinStatus")
    stringAdapter.toJson(writer, value_.checkinStatus)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("hasBlockedSSR")
    booleanAdapter.toJson(writer, value_.hasBlockedSSR)
    writer.name("pendingAutoCheckin")
    booleanAdapter.toJson(writer, value_.pendingAutoCheckin)
    writer.endObject()
  }
}
