/*
 * Wraps an ITermsConditionsProcess with performance tracking. Each async call creates a
 * transaction for a new event and forwards to the process with an adapter callback. When the
 * result arrives, the adapter finishes the transaction with success or with the error's
 * performance data, then hands the result to the caller's lambda. The set call first turns the
 * boolean into a request through the factory, and cancellation passes straight through to the
 * process.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.services.events.GetAcceptanceStatusPerformanceEvent
import com.tallenix.mobileid.sdk.services.events.SetAcceptanceStatusPerformanceEvent
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.factory.TermsConditionsRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models.AcceptanceStatus
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.requests.TermsConditionsRequest

internal class TermsConditionsService(
        private val process: ITermsConditionsProcess,
        private val factory: TermsConditionsRequestFactory,
        private val performanceManager: IPerformanceManager
) : ITermsConditionsService {
    override fun cancelGetAcceptanceStatusRequest() {
        process.cancelGetAcceptanceStatusRequest()
    }

    override fun cancelSetAcceptanceStatusRequest() {
        process.cancelSetAcceptanceStatusRequest()
    }

    override fun getAcceptanceStatusAsync(callback: (Result<AcceptanceStatus, TermsConditionsError>) -> Unit) {
        // A new event per call, captured by the adapter, so the transaction being finished is the
        // one created for this call.
        val event = GetAcceptanceStatusPerformanceEvent()

        performanceManager.createTransaction(event)

        val result = object: ITermsConditionsGetStatusResult {
            override fun onGetAcceptanceStatus(result: Result<AcceptanceStatus, TermsConditionsError>) {
                // The transaction is finished before the caller's lambda runs, so the measured
                // time excludes the caller's handling.
                if (result.isError) {
                    performanceManager.finishTransactionWithError(event, result.error.performanceError, result.error.exception)
                    // Rewraps the error in a new Error rather than forwarding the same Result
                    // object.
                    callback(com.tallenix.mobileid.core.Error(result.error))
                } else {
                    performanceManager.finishTransactionWithSuccess(event)
                    callback(com.tallenix.mobileid.core.Success(result.get()))
                }
            }
        }

        process.getAcceptanceStatusAsync(result)
    }

    override fun setAcceptanceStatusAsync(accepted: Boolean, callback: (Result<Unit, TermsConditionsError>) -> Unit) {
        val event = SetAcceptanceStatusPerformanceEvent()

        performanceManager.createTransaction(event)

        // Built after the transaction starts, so time spent in the factory is included in the
        // measurement.
        val request: TermsConditionsRequest = factory.makeTermsConditionsRequest(accepted)

        val result = object: ITermsConditionsSetStatusResult {
            override fun onSetAcceptanceStatus(result: Result<Unit, TermsConditionsError>) {
                if (result.isError) {
                    performanceManager.finishTransactionWithError(event, result.error.performanceError, result.error.exception)
                    callback(com.tallenix.mobileid.core.Error(result.error))
                } else {
                    performanceManager.finishTransactionWithSuccess(event)
                    callback(com.tallenix.mobileid.core.Success(result.get()))
                }
            }
        }

        // The adapter's branches match the get flow: error data feeds the transaction, then a
        // fresh Success or Error goes to the caller.
        process.setAcceptanceStatusAsync(request, result)
    }
}
