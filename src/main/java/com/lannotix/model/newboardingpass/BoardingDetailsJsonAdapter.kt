/*
 * Converts between JSON objects with capitalized keys and BoardingDetails. fromJson reads keys in
 * any order, clearing one bit of mask0 for each key seen. If all six arrive, it calls the
 * constructor directly; otherwise a cached reflective constructor receives the mask, so unseen
 * properties take their declared defaults. Unknown keys are skipped, and toJson writes all six
 * keys in a fixed order.
 */
package com.lannotix.model.newboardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class BoardingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BoardingDetails>() {

  /**
   * Index i from selectName maps to bit i of mask0, from BoardingGate at 0 to
   * PassengerNameCounterCheck at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BoardingGate", "PassengerID",
      "BoardingZone", "DepartureTerminal", "ArrivalTerminal", "PassengerNameCounterCheck")

  /**
   * Shared by the five string keys; a JSON null is accepted and stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "boardingGate")

  /**
   * Non-null Boolean adapter; fromJson turns its null result for a JSON null into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPassengerNameCounterCheck")

  @Volatile
  private var constructorRef: Constructor<BoardingDetails>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BoardingDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): BoardingDetails {
    var mask0 = -1
    var boardingGate: String? = null
    var passengerID: String? = null
    var boardingZone: String? = null
    var departureTerminal: String? = null
    var arrivalTerminal: String? = null
    // Starts false; when the key is absent, bit 5 stays set and the defaults constructor applies
    // the declared default instead of this value.
    var isPassengerNameCounterCheck: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          boardingGate = nullableStringAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, so an explicit null counts as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          passengerID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          boardingZone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          departureTerminal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          arrivalTerminal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isPassengerNameCounterCheck = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPassengerNameCounterCheck",
              "PassengerNameCounterCheck", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with bits 0 through 5 cleared, meaning every key was present. If only
    // ArrivalTerminal is missing, bit 4 stays set, mask0 is 0xffffffd0, and the else branch runs.
    if (mask0 == 0xffffffc0.toInt()) {
      return BoardingDetails(
        boardingGate = boardingGate,
        passengerID = passengerID,
        boardingZone = boardingZone,
        departureTerminal = departureTerminal,
        arrivalTerminal = arrivalTerminal,
        isPassengerNameCounterCheck = isPassengerNameCounterCheck!!
      )
    } else {
      // A defaulted property was absent: go through the synthetic defaults constructor.
      val localConstructor: Constructor<BoardingDetails> = this.constructorRef
          ?: BoardingDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the parsed values, the mask telling which properties to default, and null for the
      // trailing marker parameter.
      return localConstructor.newInstance(
        boardingGate,
        passengerID,
        boardingZone,
        departureTerminal,
        arrivalTerminal,
        isPassengerNameCounterCheck,
        mask0,
        null
      )
    }
  }

  /**
   * Null strings are handed to nullableStringAdapter as they are; only a null value itself throws.
   */
  override fun toJson(writer: JsonWriter, value: BoardingDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BoardingGate")
    nullableStringAdapter.toJson(writer, value.boardingGate)
    writer.name("PassengerID")
    nullableStringAdapter.toJson(writer, value.passengerID)
    writer.name("BoardingZone")
    nullableStringAdapter.toJson(writer, value.boardingZone)
    writer.name("DepartureTerminal")
    nullableStringAdapter.toJson(writer, value.departureTerminal)
    writer.name("ArrivalTerminal")
    nullableStringAdapter.toJson(writer, value.arrivalTerminal)
    writer.name("PassengerNameCounterCheck")
    booleanAdapter.toJson(writer, value.isPassengerNameCounterCheck)
    writer.endObject()
  }
}
