/*
 * Wraps each log send in a performance transaction. It opens a transaction for a
 * LogPerformanceEvent, builds a LogRequest from the raw fields through LogRequestFactory, and
 * passes it to ILogProcess. When the result comes back, it closes the transaction as success or
 * error, then forwards the result to the caller's lambda.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs

import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.services.events.LogPerformanceEvent
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.logs.error.ServiceLogError
import com.tallenix.mobileid.sdk.services.mobile.api.logs.factory.LogRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel

internal class LogService(
    private val process: ILogProcess,
    private val logRequestFactory: LogRequestFactory,
    private val performanceManager: IPerformanceManager,
) : ILogService {

    override fun sendLogAsync(
        connectionType: String?,
        feature: Feature,
        logLevel: LogLevel,
        logName: String,
        logCode: Int,
        logDescription: String,
        payload: String?,
        callback: (Result<Unit, ServiceLogError>) -> Unit
    ) {
        // A new event per call keeps concurrent sends from sharing a transaction, and the same
        // instance must reach the matching finish call.
        val event = LogPerformanceEvent()
        performanceManager.createTransaction(event)

        // The feature is not part of the request built here; it is passed to the process
        // separately for the endpoint.
        val request = logRequestFactory.makeLogRequest(
            connectionType = connectionType,
            logLevel = logLevel,
            logName = logName,
            logCode = logCode,
            logDescription = logDescription,
            payload = payload
        )

        process.sendLogAsync(
            feature = feature,
            log = request,
            callback = object : ILogResult {
                override fun onLogResponse(result: Result<Unit, ServiceLogError>) {
                    // The transaction is finished before the caller's lambda runs, so it is
                    // already closed even if that lambda throws.
                    if (result.isError) {
                        performanceManager.finishTransactionWithError(
                            event,
                            result.error.performanceError,
                            result.error.exception
                        )
                        callback(Error(result.error))
                    } else {
                        performanceManager.finishTransactionWithSuccess(event)
                        callback(Success(Unit))
                    }
                }
            }
        )
    }

    override fun cancelLogRequest() {
        process.cancelLogRequest()
    }
}
