/*
 * Converts TransactionData to and from a JSON object with the keys createdDate, PNR, expiryDate
 * and amount, using one shared Moshi string adapter for every value. fromJson clears one mask bit
 * per key it sees. When all four keys are seen it calls the plain constructor; otherwise it passes
 * the mask to the default-arguments constructor, which is looked up once and cached in
 * constructorRef. toJson writes the same four keys and throws on a null value.
 */
package com.lannotix.ui.menu.creditAccount.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionData>() {
    /**
     * The position of each name here is the index selectName returns, matching the 0 to 3 branches
     * below; note that PNR is matched in upper case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDate", "PNR",
        "expiryDate", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "createdDate")

    @Volatile
    private var constructorRef: Constructor<TransactionData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TransactionData)"

    /**
     * A key that repeats overwrites the earlier value, and its bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): TransactionData {
        var createdDate: String? = null
        var pnr: String? = null
        var expiryDate: String? = null
        var amount: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    createdDate = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    pnr = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    expiryDate = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    amount = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four bits cleared turns -1 into 15.inv(), which is -16, so only a complete object
        // skips reflection.
        if (mask == -16) {
            return TransactionData(
                createdDate = createdDate,
                pnr = pnr,
                expiryDate = expiryDate,
                amount = amount
            )
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor.
        val constructor = this.constructorRef ?: TransactionData::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // For example, JSON holding only amount gives a mask of -1 and 8.inv() = -9, so
        // createdDate, pnr and expiryDate take their null defaults from TransactionData.
        return constructor.newInstance(createdDate, pnr, expiryDate, amount, mask, null)
    }

    /**
     * Keys are written with the same spelling as options, so the output of this method, when read
     * back by fromJson, reaches the all-present path.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdDate")
        stringAdapter.toJson(writer, value_.createdDate)
        writer.name("PNR")
        stringAdapter.toJson(writer, value_.pnr)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value_.expiryDate)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
