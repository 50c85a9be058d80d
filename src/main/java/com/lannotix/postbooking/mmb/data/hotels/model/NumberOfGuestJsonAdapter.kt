/*
 * Converts NumberOfGuest to and from a JSON object with Moshi. fromJson reads the keys in any
 * order through one shared Int adapter and records in a bit mask which constructor parameters it
 * saw. It then builds the object directly, or through the Kotlin defaults constructor, which it
 * finds by reflection and caches. toJson always writes both keys in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NumberOfGuestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NumberOfGuest>() {

  /**
   * selectName returns the index in this list, so 0 means adult and 1 means child.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adult", "child")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "adult")

  @Volatile
  private var constructorRef: Constructor<NumberOfGuest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NumberOfGuest)"

  override fun fromJson(reader: JsonReader): NumberOfGuest {
    var adult: Int? = null
    var child: Int? = null
    // Bit i set means parameter i was not seen and should take its default; reading its key clears
    // the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          adult = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          child = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen gives 0xFFFFFFFC. If only adult is present, the mask is 0xFFFFFFFE, bit 1
    // stays set, and the reflective path lets child default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return NumberOfGuest(
          adult = adult,
          child = child
      )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantModalityModifier", "LocalVariableName")
      val localConstructor = constructorRef ?: NumberOfGuest::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          adult,
          child,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NumberOfGuest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adult")
    nullableIntAdapter.toJson(writer, value_.adult)
    writer.name("child")
    nullableIntAdapter.toJson(writer, value_.child)
    writer.endObject()
  }
}
