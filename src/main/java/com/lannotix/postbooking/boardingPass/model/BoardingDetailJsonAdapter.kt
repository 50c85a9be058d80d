/*
 * Converts BoardingDetail to and from JSON objects keyed by the five @Json names. fromJson accepts
 * keys in any order and records which fields appeared in a bit mask. It then builds the object
 * either directly or through a reflectively found, cached default-arguments constructor. toJson
 * writes every field in a fixed order.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoardingDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoardingDetail>() {
  /**
   * The key order here fixes the indices selectName returns, so it must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BoardingGate",
      "BoardingZone", "PassengerID", "passengerNameCounterCheck",
      "showBaggageReCheckinMessage")

  /**
   * This adapter is shared by all three String fields, and a JSON null is stored as null rather
   * than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "boardingGate")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "passengerNameCounterCheck")

  @Volatile
  private var constructorRef: Constructor<BoardingDetail>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"BoardingDetail"})"

  override fun fromJson(reader: JsonReader): BoardingDetail {
    var boardingGate: String? = null
    var boardingZone: String? = null
    var passengerID: String? = null
    var passengerNameCounterCheck: Boolean? = null
    var showBaggageReCheckinMessage: Boolean? = null
    // The mask starts with all bits set, and reading field i clears bit i, so any bit still set
    // marks a field that needs its Kotlin default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          boardingGate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          boardingZone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          passengerID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          passengerNameCounterCheck = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          showBaggageReCheckinMessage = booleanAdapter.fromJson(reader)
          // An explicit JSON null here still clears the bit, so the field gets null rather than
          // the false default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xffffffe0 means bits 0 to 4 are all cleared, so every key was present and no
    // defaults are needed.
    if (mask0 == 0xffffffe0.toInt()) {
      return BoardingDetail(
          boardingGate = boardingGate,
          boardingZone = boardingZone,
          passengerID = passengerID,
          passengerNameCounterCheck = passengerNameCounterCheck,
          showBaggageReCheckinMessage = showBaggageReCheckinMessage
      )
    } else {
      // For example, if only BoardingGate and PassengerID are present, the mask is 0xfffffffa;
      // bits 1, 3 and 4 make the constructor default boardingZone and passengerNameCounterCheck to
      // null and showBaggageReCheckinMessage to false.
      val localConstructor: Constructor<BoardingDetail> = this.constructorRef ?:
          BoardingDetail::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(boardingGate, boardingZone, passengerID,
          passengerNameCounterCheck, showBaggageReCheckinMessage, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BoardingDetail?) {
    if (value_ == null) {
      // A null value is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BoardingGate")
    stringAdapter.toJson(writer, value_.boardingGate)
    writer.name("BoardingZone")
    stringAdapter.toJson(writer, value_.boardingZone)
    writer.name("PassengerID")
    stringAdapter.toJson(writer, value_.passengerID)
    writer.name("passengerNameCounterCheck")
    booleanAdapter.toJson(writer, value_.passengerNameCounterCheck)
    writer.name("showBaggageReCheckinMessage")
    booleanAdapter.toJson(writer, value_.showBaggageReCheckinMessage)
    writer.endObject()
  }
}
