/*
 * Lower-level contract that sends an already built TransactionRequest, reports back through an
 * ITransactionResult, and can cancel.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction

import com.tallenix.mobileid.sdk.services.mobile.api.transaction.requests.TransactionRequest

internal interface ITransactionProcess {
    fun registerTransactionAsync(request: TransactionRequest, callback: ITransactionResult)
    fun cancelTransactionRequest()
}
