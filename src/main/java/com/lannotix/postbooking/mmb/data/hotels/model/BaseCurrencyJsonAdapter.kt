/*
 * Reads and writes BaseCurrency as a JSON object with seven keys, handing each value to a nullable
 * adapter taken from the Moshi instance at construction. fromJson gathers values into locals and
 * records in a bitmask which keys appeared. When all seven were seen it calls the primary
 * constructor; otherwise it reflects once for Kotlin's synthetic defaults constructor and caches
 * it. toJson writes the same keys in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseCurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<BaseCurrency>() {
    @Volatile
    private var constructorRef: Constructor<BaseCurrency>? = null
    /**
     * selectName returns the index of the matched name in this list, so this order must match the
     * when branches in fromJson; a name not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "strikeThrough", "fee", "exclusive",
            "currency", "tax", "conversion")

    /**
     * This one Double adapter serves totalAmount, strikeThrough and exclusive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "totalAmount")

    private val nullableFeeAdapter: JsonAdapter<Fee?> = moshi.adapter(Fee::class.java, emptySet(),
            "fee")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    private val nullableTaxAdapter: JsonAdapter<Tax?> = moshi.adapter(Tax::class.java, emptySet(),
            "tax")

    private val nullableConversionAdapter: JsonAdapter<Conversion?> =
            moshi.adapter(Conversion::class.java, emptySet(), "conversion")

    override fun fromJson(reader: JsonReader): BaseCurrency {
        var totalAmount: Double? = null
        var strikeThrough: Double? = null
        var fee: Fee? = null
        var exclusive: Double? = null
        var currency: String? = null
        var tax: Tax? = null
        var conversion: Conversion? = null
        reader.beginObject()
        // Every bit starts set and each branch clears bit i for key index i, so a key present with
        // a JSON null still counts as seen; for example, only totalAmount and currency present
        // leaves 0xffffffee.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    strikeThrough = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fee = nullableFeeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    exclusive = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tax = nullableTaxAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    conversion = nullableConversionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has bits 0 to 6 all cleared, meaning all seven keys appeared, so no parameter
        // needs its default.
        return if (mask0 == 0xffffff80.toInt()) {
            BaseCurrency(totalAmount, strikeThrough, fee, exclusive, currency, tax, conversion)
        } else {
            val localConstructor: Constructor<BaseCurrency>? = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the seven values, then the Int mask and a
                // marker; Kotlin gives each parameter whose mask bit is still set its declared
                // default.
                val localConstructor: Constructor<BaseCurrency> = BaseCurrency::class.java
                        .getDeclaredConstructor(Double::class.javaObjectType,
                                Double::class.javaObjectType, Fee::class.java, Double::class.javaObjectType,
                                String::class.java, Tax::class.java, Conversion::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
                localConstructor
            } else {
                localConstructor
            }.newInstance(totalAmount, strikeThrough, fee, exclusive, currency, tax, conversion,
                    mask0, null)
        }
    }

    /**
     * A null value is rejected; callers needing null go through nullSafe(). A null property is
     * written through its nullable adapter as JSON null, which JsonWriter drops unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: BaseCurrency?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("strikeThrough")
        nullableDoubleAdapter.toJson(writer, value.strikeThrough)
        writer.name("fee")
        nullableFeeAdapter.toJson(writer, value.fee)
        writer.name("exclusive")
        nullableDoubleAdapter.toJson(writer, value.exclusive)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("tax")
        nullableTaxAdapter.toJson(writer, value.tax)
        writer.name("conversion")
        nullableConversionAdapter.toJson(writer, value.conversion)
        writer.endObject()
    }

    /**
     * Capacity 34 is exactly the length of "GeneratedJsonAdapter(BaseCurrency)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BaseCurrency").append(')')
    }
}
