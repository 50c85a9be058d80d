/*
 * Converts NewBPSeatModel to and from JSON with Moshi, using the mixed-case keys seatDesignator,
 * BoardingSequence, PassengerNumber and passengerID. One nullable String adapter serves all four
 * fields, so an explicit JSON null is kept as null rather than rejected. fromJson clears one mask
 * bit for each key it sees, then chooses between the plain constructor and the one that takes the
 * mask, which lets missing keys fall back to defaults. toJson writes each property under its key
 * in a fixed order.
 */
package com.lannotix.model.newboardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewBPSeatModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewBPSeatModel>() {
  /**
   * selectName returns an index into this list, so the branches 0 to 3 below depend on this order
   * and on the exact letter case of each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seatDesignator",
      "BoardingSequence", "PassengerNumber", "passengerID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "seatDesignator")

  @Volatile
  private var constructorRef: Constructor<NewBPSeatModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NewBPSeatModel)"

  override fun fromJson(reader: JsonReader): NewBPSeatModel {
    var seatDesignator: String? = null
    var boardingSequence: String? = null
    var passengerNumber: String? = null
    var passengerID: String? = null
    // Bits 0 to 3 start set, and each bit is cleared when its key is read, even if the value read
    // is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          seatDesignator = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          boardingSequence = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          passengerNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          passengerID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // When all four keys are seen, the mask is 0xfffffff0. JSON with only seatDesignator and
    // passengerID leaves 0xfffffff6, whose set bits 1 and 2 send boardingSequence and
    // passengerNumber to their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewBPSeatModel(
          seatDesignator,
          boardingSequence,
          passengerNumber,
          passengerID
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<NewBPSeatModel> = this.constructorRef ?:
          NewBPSeatModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and mask0 tells the constructor which
      // arguments to replace with defaults.
      return localConstructor.newInstance(
          seatDesignator,
          boardingSequence,
          passengerNumber,
          passengerID,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NewBPSeatModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seatDesignator")
    nullableStringAdapter.toJson(writer, value.seatDesignator)
    writer.name("BoardingSequence")
    nullableStringAdapter.toJson(writer, value.boardingSequence)
    writer.name("PassengerNumber")
    nullableStringAdapter.toJson(writer, value.passengerNumber)
    writer.name("passengerID")
    nullableStringAdapter.toJson(writer, value.passengerID)
    writer.endObject()
  }
}
