/*
 * Wraps an IConfigurationsProcess so that each configurations fetch is timed as a performance
 * transaction. A GetConfigurationsPerformanceEvent is opened before the request starts and closed
 * in the process callback. On failure it closes with the error's performance data, otherwise as a
 * success, and then the result goes to the completion lambda.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations

import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.services.events.GetConfigurationsPerformanceEvent
import java.util.Date

internal class ConfigurationsService(
    private val process: IConfigurationsProcess,
    private val performanceManager: IPerformanceManager
) : IConfigurationsService {

    override fun cancelConfigurationsRequest() = process.cancelConfigurationsRequest()

    override fun getConfigurationsAsync(
        lastModified: Date?,
        callback: ServiceConfigurationsCompletion
    ) {

        val event = GetConfigurationsPerformanceEvent()
        // Opened before calling the process so the transaction covers the whole request and its
        // parsing.
        performanceManager.createTransaction(event)

        process.getConfigurationsAsync(
            lastModified,
            object : IConfigurationsResult {
                override fun onConfigurationsResponse(
                    result: ServiceConfigurationsResult
                ) {
                    if (result.isError) {

                        performanceManager.finishTransactionWithError(
                            event,
                            result.error.performanceError,
                            result.error.exception
                        )

                        callback(Error(result.error))
                    } else {
                        // The transaction is always finished before the completion runs.
                        performanceManager.finishTransactionWithSuccess(event)

                        callback(Success(result.get()))
                    }
                }
            }
        )
    }
}
