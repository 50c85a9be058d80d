/*
 * Converts Fare to and from JSON with Moshi, using one nullable adapter per currency field.
 * fromJson clears a mask bit for each known key it reads. When both keys are present it calls the
 * normal constructor. Otherwise it calls the cached default-argument constructor through
 * reflection so absent fields keep their defaults. toJson always writes both names.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FareJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Fare>() {
  /**
   * Index 0 is baseCurrency and index 1 is invoiceCurrency, matching the cases below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseCurrency", "invoiceCurrency")

  private val nullableBaseCurrencyAdapter: JsonAdapter<BaseCurrency?> = moshi.adapter(BaseCurrency::
      class.java, emptySet(), "baseCurrency")

  private val nullableInvoiceCurrencyAdapter: JsonAdapter<InvoiceCurrency?> =
      moshi.adapter(InvoiceCurrency::class.java, emptySet(), "invoiceCurrency")

  @Volatile
  private var constructorRef: Constructor<Fare>? = null

  override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Fare)") }

  override fun fromJson(reader: JsonReader): Fare {
    var baseCurrency: BaseCurrency? = null
    var invoiceCurrency: InvoiceCurrency? = null
    // Bit 0 tracks baseCurrency and bit 1 tracks invoiceCurrency; a bit left set means that field
    // uses its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // baseCurrency
          baseCurrency = nullableBaseCurrencyAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          // invoiceCurrency
          invoiceCurrency = nullableInvoiceCurrencyAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared.
    if (mask == -4) {
      return Fare(
          baseCurrency = baseCurrency,
          invoiceCurrency = invoiceCurrency
      )
    } else {
      // Example: with only baseCurrency read, mask is -2, so invoiceCurrency falls back to its
      // default of null.
      val localConstructor = this.constructorRef ?:
          Fare::class.java.getDeclaredConstructor(BaseCurrency::class.java,
          InvoiceCurrency::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          baseCurrency,
          invoiceCurrency,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Fare?) {
    // Throws on a null Fare; wrap with nullSafe() for nullable use.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baseCurrency")
    nullableBaseCurrencyAdapter.toJson(writer, value_.baseCurrency)
    writer.name("invoiceCurrency")
    nullableInvoiceCurrencyAdapter.toJson(writer, value_.invoiceCurrency)
    writer.endObject()
  }
}
