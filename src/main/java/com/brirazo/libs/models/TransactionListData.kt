/*
 * Bundles a state, a transaction list and a list error, each nullable and null by default so
 * callers set only some.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.TransactionListError
import com.tallevel.litecore.models.domain.TransactionData

@Keep
data class TransactionListData(val state: State? = null,
                               val transactionListData: List<TransactionData>? = null,
                               val transactionListError: TransactionListError? = null)
