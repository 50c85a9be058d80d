/*
 * Converts From objects to and from JSON objects with the keys address, name, arrived and
 * estimatedPickupTime, handing each value to a delegate adapter obtained from the given Moshi
 * instance. fromJson reads keys in any order, records in a bitmask which ones were present, and
 * then either calls the constructor directly or calls the reflective defaults constructor, which
 * fills in absent fields. toJson writes every field back in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FromJsonAdapter(
  moshi: Moshi
) : JsonAdapter<From>() {
  /**
   * The key order here fixes the index that selectName returns and so each mask bit: address 0
   * (bit 1), name 1 (bit 2), arrived 2 (bit 4), estimatedPickupTime 3 (bit 8).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "name", "arrived",
      "estimatedPickupTime")

  /**
   * One delegate serves both address and name; the last argument only labels the property the
   * adapter is for.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "address")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "arrived")

  private val nullableEstimatedPickupTimeAdapter: JsonAdapter<EstimatedPickupTime?> =
      moshi.adapter<EstimatedPickupTime?>(EstimatedPickupTime::class.java, emptySet(),
          "estimatedPickupTime")

  /**
   * Filled on the first fromJson call that needs defaults and reused after that; volatile so a
   * constructor stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<From>? = null

  override fun fromJson(reader: JsonReader): From {
    val result: From
    var constructor: Constructor<From>? = constructorRef
    var address: String? = null
    var `name`: String? = null
    var arrived: Boolean? = null
    var estimatedPickupTime: EstimatedPickupTime? = null
    // Starts with all bits set, and each key that is read clears its bit. A key that is present
    // with a JSON null still clears its bit, so "arrived": null gives null and not the default
    // false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value are consumed, so nested objects under unknown keys
          // do not break the loop.
          reader.skipValue()
        }
        0 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          `name` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          arrived = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          estimatedPickupTime = nullableEstimatedPickupTimeAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // Equal only when all four low bits are cleared, which means all four keys appeared; e.g. with
    // address and name alone the mask is 0xfffffffc and the else branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = From(
          address = address,
          `name` = `name`,
          arrived = arrived,
          estimatedPickupTime = estimatedPickupTime)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      if (constructor == null) {
        // The defaults constructor takes the four field types, then an int mask whose set bits
        // mark parameters to default, then a marker parameter.
        constructor = From::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Boolean::class.javaObjectType, EstimatedPickupTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      // Absent keys are passed as null, but their set mask bits make the constructor use the
      // declared defaults, so a missing arrived becomes false.
      result  = constructor.newInstance(address,
          `name`,
          arrived,
          estimatedPickupTime,
          mask0,
          null)
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value_: From?) {
    if (value_ == null) {
      // Null is rejected here rather than written, so callers that may hold a null From must use a
      // nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("arrived")
    nullableBooleanAdapter.toJson(writer, value_.arrived)

    writer.name("estimatedPickupTime")
    nullableEstimatedPickupTimeAdapter.toJson(writer, value_.estimatedPickupTime)

    writer.endObject()
  }

  /**
   * Capacity 26 is the exact length: 21 for the prefix, 4 for From, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("From").append(')')
    }
}
