/*
 * Converts Item objects to and from JSON objects with the keys currency, name and totalAmount, all
 * read and written by one nullable string adapter. fromJson clears a bit in a mask for each key it
 * finds and ignores unknown keys. A full mask selects the plain constructor, and any missing key
 * selects the cached reflective defaults constructor. toJson always writes the three keys in
 * declaration order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Item>() {
  /**
   * Indexes 0 to 2 map to mask bits 1, 2 and 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "name", "totalAmount")

  /**
   * The only delegate; all three fields go through it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "currency")

  @Volatile
  private var constructorRef: Constructor<Item>? = null

  override fun fromJson(reader: JsonReader): Item {
    val result: Item
    var constructor: Constructor<Item>? = constructorRef
    var currency: String? = null
    var `name`: String? = null
    var totalAmount: String? = null
    // Only the low three bits are used here, e.g. with currency alone present the mask is
    // 0xfffffffe.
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
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          `name` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          totalAmount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the low three bits cleared, which means every key was read.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = Item(
          currency = currency,
          `name` = `name`,
          totalAmount = totalAmount)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      if (constructor == null) {
        // Three string parameters, then the int mask and the marker, matching the three fields in
        // order.
        constructor = Item::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      // Missing keys arrive as null and, with their bits still set, take the declared defaults,
      // which are also null.
      result  = constructor.newInstance(currency,
          `name`,
          totalAmount,
          mask0,
          null)
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value_: Item?) {
    // A null Item throws here; use nullSafe when the value may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("totalAmount")
    nullableStringAdapter.toJson(writer, value_.totalAmount)

    writer.endObject()
  }

  /**
   * 26 equals the prefix's 21 characters plus 4 for Item and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Item").append(')')
    }
}
