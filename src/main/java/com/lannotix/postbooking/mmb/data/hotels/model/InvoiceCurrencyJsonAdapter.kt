/*
 * Reads and writes InvoiceCurrency with Moshi. The three amounts go through one boxed Double
 * adapter, the currency through a String adapter, and the fee, tax and conversion objects through
 * adapters for their own types resolved from the Moshi instance. fromJson keeps each recognised
 * value in a local and builds the object after endObject. No field is required, so an empty object
 * {} yields every property null. toJson writes all seven names in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvoiceCurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceCurrency>() {
  public override fun fromJson(reader: JsonReader): InvoiceCurrency {
    var totalAmount: Double? = null
    var strikeThrough: Double? = null
    var fee: Fee? = null
    var exclusive: Double? = null
    var currency: String? = null
    var tax: Tax? = null
    var conversion: Conversion? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are indexes into options, so that list and these branches must change
      // together; for a repeated key the last value wins.
      when (reader.selectName(options)) {
        // A JSON number such as 120 arrives as 120.0, and a JSON null gives null.
        0 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        1 -> strikeThrough = nullableDoubleAdapter.fromJson(reader)
        2 -> fee = nullableFeeAdapter.fromJson(reader)
        3 -> exclusive = nullableDoubleAdapter.fromJson(reader)
        4 -> currency = nullableStringAdapter.fromJson(reader)
        5 -> tax = nullableTaxAdapter.fromJson(reader)
        6 -> conversion = nullableConversionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume the unknown name, so both the name and its value are
          // skipped before the next name is read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvoiceCurrency(
        totalAmount = totalAmount,
        strikeThrough = strikeThrough,
        fee = fee,
        exclusive = exclusive,
        currency = currency,
        tax = tax,
        conversion = conversion
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InvoiceCurrency?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalAmount)
    writer.name("strikeThrough")
    nullableDoubleAdapter.toJson(writer, value_.strikeThrough)
    writer.name("fee")
    nullableFeeAdapter.toJson(writer, value_.fee)
    writer.name("exclusive")
    nullableDoubleAdapter.toJson(writer, value_.exclusive)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("tax")
    nullableTaxAdapter.toJson(writer, value_.tax)
    writer.name("conversion")
    nullableConversionAdapter.toJson(writer, value_.conversion)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("InvoiceCurrency").append(')')
    }
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "strikeThrough",
      "fee", "exclusive", "currency", "tax", "conversion")
  /**
   * javaObjectType asks for the boxed Double adapter, which maps a JSON null to null; the
   * primitive double adapter would throw instead.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

  private val nullableFeeAdapter: JsonAdapter<Fee?> = moshi.adapter(Fee::class.java, emptySet(),
      "fee")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  private val nullableTaxAdapter: JsonAdapter<Tax?> =
      moshi.adapter(com.lannotix.postbooking.mmb.data.hotels.model.Tax::class.java, emptySet(), "tax")

  private val nullableConversionAdapter: JsonAdapter<Conversion?> =
      moshi.adapter(com.lannotix.postbooking.mmb.data.hotels.model.Conversion::class.java, emptySet(),
      "conversion")
}
