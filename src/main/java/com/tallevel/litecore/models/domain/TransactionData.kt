/*
 * Converts an API transaction model into a domain object, copying most fields as they are, turning
 * a missing title into an empty string, keeping absent descriptions as null and choosing a
 * category from the transaction type and reference number.
 */
package com.tallevel.litecore.models.domain

import com.tallevel.litecore.models.TransactionCategory
import com.tallevel.litecore.models.TransactionType
import com.tallevel.litecore.models.api.TransactionModel

data class TransactionData(
    val title: String,
    val date: String,
    val descriptions: List<TransactionDetails>?,
    val currency: String,
    val amount: String,
    val color: String,
    val transactionType: TransactionType,
    val category: TransactionCategory
) {
    companion object {
        internal fun mapFromTransactionData(data: TransactionModel): TransactionData =
            TransactionData(
                title = data.title ?: "",
                date = data.timestamp,
                descriptions = data.descriptions?.map {
                    TransactionDetails(
                        name = it.name,
                        value = it.value
                    )
                },
                currency = data.currency,
                amount = data.amount,
                color = data.colorCode,
                transactionType = data.transactionType,
                category = when {
                    // Credits with a reference number longer than three characters that starts
                    // with CLR in any letter case become REFUND, and other credits become TOP_UP;
                    // every other type is PAYMENT. For example, "clr12" gives REFUND, but "CLR"
                    // alone gives TOP_UP because its length is exactly three.
                    data.transactionType == TransactionType.CREDIT ->
                        if (data.txnRefNo.length > 3 && data.txnRefNo.take(3).uppercase() == "CLR")
                            TransactionCategory.REFUND
                        else
                            TransactionCategory.TOP_UP

                    else -> TransactionCategory.PAYMENT
                }
            )
    }
}
