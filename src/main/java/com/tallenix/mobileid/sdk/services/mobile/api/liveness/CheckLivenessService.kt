/*
 * Adds performance tracking around ICheckLivenessProcess. Each call creates its own performance
 * event, opens a transaction for it, and builds the request from the raw candidate bytes. It then
 * waits for the process callback, which closes the transaction as success or error before the
 * Result is passed on to the caller's function. Cancellation goes straight to the process.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness

import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.services.events.CheckLivenessPerformanceEvent
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.factory.CheckLivenessRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessResponse

internal class CheckLivenessService(private val process: ICheckLivenessProcess,
                                    private val checkLivenessRequestFactory: CheckLivenessRequestFactory,
                                    private val performanceManager: IPerformanceManager) : ICheckLivenessService {

    override fun checkLivenessAsync(candidate: ByteArray,
                                    callback: (Result<CheckLivenessResponse, CheckLivenessError>) -> Unit) {
        // A fresh event for each call keeps overlapping calls in separate transactions. The
        // transaction opens before the request is built, so building is included in the timing.
        val checkLivenessPerformance = CheckLivenessPerformanceEvent()
        performanceManager.createTransaction(checkLivenessPerformance)

        val request = checkLivenessRequestFactory.checkLivenessRequest(candidate)

        process.checkLivenessAsync(request, object : ICheckLivenessResult {
            override fun onCheckLivenessResponse(result: Result<CheckLivenessResponse, CheckLivenessError>) {
                // The transaction is finished before the caller's callback runs. The error's
                // performanceError and exception are recorded against it.
                if (result.isError) {
                    performanceManager.finishTransactionWithError(checkLivenessPerformance,
                            result.error.performanceError,
                            result.error.exception)
                    // The Result is wrapped again with the same error or value instead of being
                    // forwarded as is.
                    callback(Error(result.error))
                } else {
                    performanceManager.finishTransactionWithSuccess(checkLivenessPerformance)
                    callback(Success(result.get()))
                }
            }
        })
    }

    override fun cancelCheckLivenessRequest() {
        process.cancelCheckLivenessRequest()
    }
}
