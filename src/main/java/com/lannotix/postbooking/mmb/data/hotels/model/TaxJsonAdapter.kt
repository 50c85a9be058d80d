/*
 * Reads and writes Tax as a JSON object with totalAmount and breakdown, using a boxed Double
 * adapter and a List<BreakdownItem> adapter from Moshi. fromJson tracks the keys it sees in a
 * mask. When either key is missing, it falls back to the cached default-argument constructor.
 * toJson always writes both names.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaxJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tax>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "breakdown")

  /**
   * javaObjectType requests java.lang.Double, so a JSON null maps to a null property instead of
   * failing as a primitive double.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalAmount")

  /**
   * The parameterized type keeps the element type, so Moshi decodes each entry as BreakdownItem.
   */
  private val nullableListOfNullableBreakdownItemAdapter: JsonAdapter<List<BreakdownItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BreakdownItem::class.java),
      emptySet(), "breakdown")

  @Volatile
  private var constructorRef: Constructor<Tax>? = null

  override fun fromJson(reader: JsonReader): Tax {
    var totalAmount: Double? = null
    var breakdown: List<BreakdownItem>? = null
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          totalAmount = nullableDoubleAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          breakdown = nullableListOfNullableBreakdownItemAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were read. If only totalAmount
    // arrives, the mask is 0xfffffffe, bit 1 stays set, and the constructor below defaults
    // breakdown to null.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are present.
      return Tax(
          totalAmount = totalAmount,
          breakdown = breakdown
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<Tax> = this.constructorRef ?:
          Tax::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          /* totalAmount = */ totalAmount,
          /* breakdown = */ breakdown,
          /* mask = */ mask,
          /* constructor_marker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Tax?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalAmount)
    writer.name("breakdown")
    nullableListOfNullableBreakdownItemAdapter.toJson(writer, value_.breakdown)
    writer.endObject()
  }

  /**
   * 25 is the exact length of GeneratedJsonAdapter(Tax).
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tax").append(')') }
}
