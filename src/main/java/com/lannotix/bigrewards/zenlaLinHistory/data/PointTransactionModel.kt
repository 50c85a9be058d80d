/*
 * Sealed set of row kinds for a points-history list: one transaction, a withheld block wrapping a
 * nullable response, or a text header.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import androidx.annotation.Keep

@Keep
sealed class PointTransactionModel {

    data class RecentTransactionItem(
        val transaction: Transaction
    ) : PointTransactionModel()

    data class WithHeldPoints(
        val withheldData: RecentTransactionsResponse?
    ) : PointTransactionModel()

    data class HeaderItem(val text: String?) : PointTransactionModel()
}
