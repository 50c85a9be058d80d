/*
 * Wraps ITransactionProcess with performance tracking and adapts its interface callback to a
 * Kotlin lambda. Each call starts its own RegisterTransactionPerformanceEvent, turns the feature
 * name into a request through the factory, and sends it. The response handler closes that same
 * captured event before passing the result on, so concurrent calls finish their own events.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction

import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.services.events.RegisterTransactionPerformanceEvent
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.factory.TransactionRequestFactory

internal class TransactionService(
    private val process: ITransactionProcess,
    private val factory: TransactionRequestFactory,
    private val performanceManager: IPerformanceManager
) : ITransactionService {
    override fun registerTransactionAsync(
        feature: Feature,
        callback: (Result<Unit, ServiceTransactionError>) -> Unit
    ) {
        val performanceEvent = RegisterTransactionPerformanceEvent()

        // The event starts before the request is built, so the measured time covers the factory
        // work as well as the network round trip.
        performanceManager.createTransaction(performanceEvent)

        val transactionRequest = factory.makeTransactionRequest(feature.featureName)

        process.registerTransactionAsync(transactionRequest, object : ITransactionResult {
            override fun onTransactionResponse(result: Result<Unit, ServiceTransactionError>) {
                if (result.isError) {
                    // The event is closed before the caller's callback runs, carrying the error's
                    // performance code and its exception.
                    performanceManager.finishTransactionWithError(
                        performanceEvent, result.error.performanceError, result.error.exception
                    )
                    // Both branches wrap the value in a new Result rather than handing the
                    // received result object straight through.
                    callback(Error(result.error))
                } else {
                    performanceManager.finishTransactionWithSuccess(performanceEvent)
                    callback(Success(result.get()))
                }
            }
        })
    }

    override fun cancelTransactionRequest() {
        process.cancelTransactionRequest()
    }
}
