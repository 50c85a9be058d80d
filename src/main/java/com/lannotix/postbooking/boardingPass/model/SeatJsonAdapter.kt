/*
 * Reads and writes Seat as a JSON object keyed by the @Json names, so BoardingSequence and
 * PassengerNumber are capitalised. One shared String adapter handles all four values. fromJson
 * records the keys it read in a mask and then picks either the direct constructor or the cached
 * defaults constructor. toJson writes all four keys in order.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SeatJsonAdapter(moshi: Moshi) : JsonAdapter<Seat>() {
  /**
   * Matching is exact on these spellings, so a key such as boardingSequence gets -1 and is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BoardingSequence", "passengerID",
      "PassengerNumber", "seatDesignator")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "boardingSequence")

  @Volatile
  private var constructorCache: Constructor<Seat>? = null

  public override fun fromJson(reader: JsonReader): Seat {
    // Each bit still set marks a defaulted constructor parameter that was not read
    var mask = -1
    var boardingSequence: String? = null
    var passengerID: String? = null
    var passengerNumber: String? = null
    var seatDesignator: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          boardingSequence = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          passengerID = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          passengerNumber = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          seatDesignator = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared; a body with only seatDesignator leaves
    // 0xfffffff7 and uses the constructor path.
    if (mask == 0xfffffff0.toInt()) {
      return Seat(
          boardingSequence = boardingSequence,
          passengerID = passengerID,
          passengerNumber = passengerNumber,
          seatDesignator = seatDesignator
      )
    }
    // The defaults constructor is found by four String parameters, the Int mask and the marker,
    // and the cache lets later parses skip this reflective lookup.
    val localConstructor: Constructor<Seat> = this.constructorCache ?:
        Seat::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
    // Bits still set in mask make the constructor use Seat's null defaults; the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        boardingSequence,
        passengerID,
        passengerNumber,
        seatDesignator,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Seat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written with the same capitalised spellings that fromJson matches, so the output
    // reads back through this adapter.
    writer.beginObject()
    writer.name("BoardingSequence")
    stringAdapter.toJson(writer, value_.boardingSequence)
    writer.name("passengerID")
    stringAdapter.toJson(writer, value_.passengerID)
    writer.name("PassengerNumber")
    stringAdapter.toJson(writer, value_.passengerNumber)
    writer.name("seatDesignator")
    stringAdapter.toJson(writer, value_.seatDesignator)
    writer.endObject()
  }

  /**
   * 26 is the exact length of GeneratedJsonAdapter(Seat): 21 + 4 + 1.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Seat").append(')') }
}
