/*
 * Builds a TransactionRequest from a feature string, passing the value through unchanged without
 * checks.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.factory

import com.tallenix.mobileid.sdk.services.mobile.api.transaction.requests.TransactionRequest

class TransactionRequestFactory {
    fun makeTransactionRequest(feature: String): TransactionRequest {
        return TransactionRequest(feature)
    }
}
