/*
 * Converts CreditAccountResponseModule to and from JSON by handing each of its two fields to the
 * Moshi adapter for that field's type. fromJson reads the object once and matches keys by index
 * against nameOptions, so the order of names there must match the when branches. toJson writes
 * both fields in a fixed order. Both fields are required: a JSON null or a missing key throws
 * instead of returning a partial object.
 */
package com.lannotix.account.creditAccount.model

import com.lannotix.ui.menu.creditAccount.model.CreditAccountTransactionsModel
import com.lannotix.ui.menu.creditAccount.model.CreditBalanceResponseModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditAccountResponseModuleJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreditAccountResponseModule>() {

    /**
     * selectName returns 0 for the first name here and 1 for the second, which are the indexes the
     * when in fromJson branches on.
     */
    private val nameOptions: JsonReader.Options =
        JsonReader.Options.of("creditAccountBalanceModel", "creditTransactionModel")

    /**
     * Both field adapters are looked up once, when this adapter is built, and are reused for every
     * parse.
     */
    private val creditAccountBalanceModelAdapter: JsonAdapter<CreditBalanceResponseModel> =
        moshi.adapter(CreditBalanceResponseModel::class.java, emptySet(), "creditAccountBalanceModel")

    private val creditTransactionModelAdapter: JsonAdapter<CreditAccountTransactionsModel> =
        moshi.adapter(CreditAccountTransactionsModel::class.java, emptySet(), "creditTransactionModel")


    override fun fromJson(reader: JsonReader): CreditAccountResponseModule {

        reader.beginObject()

        var creatAccountBalance: CreditBalanceResponseModel? = null
        var creditAccount: CreditAccountTransactionsModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {

                // A literal JSON null under this key throws at once instead of leaving the local
                // variable null.
                0 -> creatAccountBalance = creditAccountBalanceModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "creditAccountBalanceModel",
                        "creditAccountBalanceModel",
                        reader
                    )

                1 -> creditAccount = creditTransactionModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "creditTransactionModel",
                        "creditTransactionModel",
                        reader
                    )

                else -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped, or the reader would fall out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A local that is still null here means its key never appeared. A duplicate key just
        // overwrites the earlier value.
        return CreditAccountResponseModule(
            creditAccountBalanceModel = creatAccountBalance
                ?: throw Util.missingProperty(
                    "creditAccountBalanceModel",
                    "creditAccountBalanceModel",
                    reader
                ),
            creditTransactionModel = creditAccount
                ?: throw Util.missingProperty(
                    "creditTransactionModel",
                    "creditTransactionModel",
                    reader
                )
        )
    }


    override fun toJson(writer: JsonWriter, value: CreditAccountResponseModule?) {

        // A null value is rejected here; callers who need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("creditAccountBalanceModel")
        creditAccountBalanceModelAdapter.toJson(writer, value.creditAccountBalanceModel)

        writer.name("creditTransactionModel")
        creditTransactionModelAdapter.toJson(writer, value.creditTransactionModel)

        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(CreditAccountResponseModule)"
}
