/*
 * Converts PaymentsItem to and from a JSON object with six keys, and hands each value to a Moshi
 * adapter obtained once in the constructor. fromJson matches each incoming name against a fixed
 * option list and stores the decoded value in a local. It builds the item only after the closing
 * brace. toJson writes all six keys in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentsItemJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentsItem>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "otherDetails",
        "currency", "transactionDate", "paymentStatus", "transactionId")
    /**
     * javaObjectType asks for the boxed Double adapter, which accepts JSON null; the primitive
     * double type would not.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")
    private val nullableOtherDetailsAdapter: JsonAdapter<OtherDetails?> =
            moshi.adapter(OtherDetails::class.java, emptySet(), "otherDetails")
    /**
     * This one String adapter serves all four text fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    override fun fromJson(reader: JsonReader): PaymentsItem {
        // An absent key and an explicit null both leave null here, which matches the constructor
        // defaults, so no per-field flag is needed.
        var amount: Double? = null
        var otherDetails: OtherDetails? = null
        var currency: String? = null
        var transactionDate: String? = null
        var paymentStatus: String? = null
        var transactionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = nullableDoubleAdapter.fromJson(reader)
                1 -> otherDetails = nullableOtherDetailsAdapter.fromJson(reader)
                2 -> currency = nullableStringAdapter.fromJson(reader)
                3 -> transactionDate = nullableStringAdapter.fromJson(reader)
                4 -> paymentStatus = nullableStringAdapter.fromJson(reader)
                5 -> transactionId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects or arrays whole, so an unknown
                    // structured value does not disturb the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentsItem(
                amount = amount,
                otherDetails = otherDetails,
                currency = currency,
                transactionDate = transactionDate,
                paymentStatus = paymentStatus,
                transactionId = transactionId
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentsItem?) {
        // The check runs before beginObject, so a null value leaves the writer untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("otherDetails")
        nullableOtherDetailsAdapter.toJson(writer, value.otherDetails)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("transactionDate")
        nullableStringAdapter.toJson(writer, value.transactionDate)
        writer.name("paymentStatus")
        nullableStringAdapter.toJson(writer, value.paymentStatus)
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result: 21 prefix characters, 12 for the class name and 1 for
     * the closing bracket.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PaymentsItem").append(')')
        }
}
