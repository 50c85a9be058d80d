/*
 * Pairs a transaction list with a load-more flag; either may be null.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class TransactionData(
    var isLoadMoreAvailable: Boolean? = null,
    var transactions: List<Transaction>? = null
)
