/*
 * Converts CheckinSegment to and from a JSON object with the keys passengers, segmentInfo and
 * legs. fromJson records in a bit mask which keys it saw. When all three appeared, it builds the
 * object through the primary constructor. Otherwise it uses Kotlin's default-arguments
 * constructor, found by reflection, which fills the missing ones with their declared defaults.
 * That reflected constructor is cached after the first lookup, and toJson writes all three keys in
 * a fixed order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckinSegmentJsonAdapter(moshi: Moshi) : JsonAdapter<CheckinSegment>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CheckinSegment").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("passengers", "segmentInfo",
      "legs")

  private val nullableListOfCheckinPassengerAdapter:
      JsonAdapter<List<CheckinPassenger>?> =
      moshi.adapter<List<CheckinPassenger>?>(Types.newParameterizedType(List::class.java,
      CheckinPassenger::class.java), emptySet(), "passengers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "segmentInfo")

  private val nullableListOfNullableSegmentLegAdapter:
      JsonAdapter<List<SegmentLeg>?> = moshi.adapter<List<SegmentLeg>?>(Types.newParameterizedType(List::class.java,
      SegmentLeg::class.java), emptySet(), "legs")

  @Volatile
  private var constructorRef: Constructor<CheckinSegment>? = null

  public override fun fromJson(reader: JsonReader): CheckinSegment {
    var passengers: List<CheckinPassenger>? = null
    var segmentInfo: String? = null
    var legs: List<SegmentLeg>? = null
    // All bits start set, and reading a key clears its bit: 1 for passengers, 2 for segmentInfo, 4
    // for legs. A bit that is still set later means that parameter takes its default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          passengers = nullableListOfCheckinPassengerAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          segmentInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          legs = nullableListOfNullableSegmentLegAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // The value 0xfffffff8 means all three low bits were cleared, so every key was present and no
    // defaults are needed.
    if (mask0 == 0xfffffff8.toInt()) {
      return CheckinSegment(
        passengers = passengers,
        segmentInfo = segmentInfo,
        legs = legs
      )

    } else {
      // For example, when only legs is present the mask is 0xfffffffb, so the constructor takes
      // defaults for passengers and segmentInfo. The final null fills the marker parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckinSegment> = this.constructorRef ?:
          CheckinSegment::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        passengers,
        segmentInfo,
        legs,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckinSegment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengers")
    nullableListOfCheckinPassengerAdapter.toJson(writer, value_.passengers)
    writer.name("segmentInfo")
    nullableStringAdapter.toJson(writer, value_.segmentInfo)
    writer.name("legs")
    nullableListOfNullableSegmentLegAdapter.toJson(writer, value_.legs)
    writer.endObject()
  }
}
