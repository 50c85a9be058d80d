/*
 * Converts Supplier objects to and from JSON objects with a single "name" key through Moshi. While
 * reading, a bit mask records whether "name" appeared. If it did, the ordinary constructor runs;
 * otherwise a reflected defaults constructor is used, and its lookup is cached in a shared
 * volatile field.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupplierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Supplier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<Supplier>? = null

  override fun fromJson(reader: JsonReader): Supplier {
    var name: String? = null
    // Bit 0 set means "name" has not been read yet. Clearing it marks the property as present even
    // when its JSON value is null, so an explicit null is passed through rather than replaced by
    // the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than "name" are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only when "name" was read does the plain constructor run; for {} the mask stays -1 and the
    // cached defaults constructor receives it.
    if (mask0 == 0xfffffffe.toInt()) {
      return Supplier(
        name = name,
      )
    } else {
      // Fall back to the synthetic defaults constructor so missing properties get their default values
      val localConstructor: Constructor<Supplier> = this.constructorRef ?:
          Supplier::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          name, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Supplier?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Capacity 30 is 21 characters of prefix, 8 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Supplier").append(')')
  }
}
