/*
 * Wraps a list of domain transactions built from an API list response, converting each content
 * entry in order through TransactionData's mapper.
 */
package com.tallevel.litecore.models.domain

import com.tallevel.litecore.models.api.TransactionListResponseModel

data class TransactionListData(
    val transactionList: List<TransactionData>
) {
    companion object {
        internal fun mapFromApiModel(transactionList: TransactionListResponseModel) =
            TransactionListData(
                transactionList = transactionList.content.map { txn ->
                    TransactionData.mapFromTransactionData(txn)
                }
            )
    }
}
