/*
 * Reads and writes Ecommerce as a JSON object whose four keys match the class's properties.
 * fromJson matches each key against the options list by index, decodes the value with the string
 * or boxed-double adapter, and skips keys it does not know. toJson writes all four keys in a fixed
 * order and emits JSON null for null properties. Every property is nullable, so a missing key
 * simply leaves that property null.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EcommerceJsonAdapter(moshi: Moshi) : JsonAdapter<Ecommerce>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("currencyCode", "price", "searchFieldName", "searchFieldValue")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currencyCode")

    /**
     * javaObjectType requests the boxed Double, so a JSON null decodes to null rather than
     * failing.
     */
    private val priceAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    override fun fromJson(reader: JsonReader): Ecommerce {
        var currencyCode: String? = null
        var price: Double? = null
        var searchFieldName: String? = null
        var searchFieldValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currencyCode = stringAdapter.fromJson(reader)
                1 -> price = priceAdapter.fromJson(reader)
                2 -> searchFieldName = stringAdapter.fromJson(reader)
                3 -> searchFieldValue = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key makes selectName return -1, and both its name and its value
                    // are skipped so that the next loop pass starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Ecommerce(currencyCode, price, searchFieldName, searchFieldValue)
    }

    override fun toJson(writer: JsonWriter, value_: Ecommerce?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("searchFieldName")
        stringAdapter.toJson(writer, value_.searchFieldName)
        writer.name("searchFieldValue")
        stringAdapter.toJson(writer, value_.searchFieldValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Ecommerce)"
}
