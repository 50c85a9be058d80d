/*
 * Public entry point that registers a transaction for a Feature and delivers the outcome to a
 * lambda, with a way to cancel it.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError

interface ITransactionService {
    fun registerTransactionAsync(feature: Feature, callback: (Result<Unit, ServiceTransactionError>) -> Unit)
    fun cancelTransactionRequest()
}
