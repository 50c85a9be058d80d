/*
 * Adds performance tracking around IResourceProcess. Each fetch opens a transaction, hands the
 * process an IResourceResult adapter, and closes the transaction with success or error before
 * forwarding the outcome to the caller's function. Cancellation passes straight through to the
 * process.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource

import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.services.events.GetDocumentReaderResourcesPerformanceEvent
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.response.ResourcesResponse

internal class ResourceService(
    val process: IResourceProcess,
    val performanceManager: IPerformanceManager
) : IResourceService {

    override fun cancelResourcesRequest() {
        process.cancelResourcesRequest()
    }

    override fun getDocumentReaderResourcesAsync(callback: (Result<ResourcesResponse, ResourceError>) -> Unit) {
        // Each call creates its own event instance, so every fetch gets a separate transaction;
        // the same instance must be passed to the finish calls below.
        val GetDocumentReaderResourcesPerformanceEvent = GetDocumentReaderResourcesPerformanceEvent()
        // Opened before the process starts, because the process can report back synchronously from
        // its catch blocks before this method returns.
        performanceManager.createTransaction(GetDocumentReaderResourcesPerformanceEvent)
        val resourceResult = object : IResourceResult {
            override fun onResourceResponse(result: Result<ResourcesResponse, ResourceError>) {
                // The transaction is finished before the caller's callback runs, so the recorded
                // span excludes the caller's own work.
                if (result.isError) {
                    // The error's performanceError and exception are recorded against this event.
                    performanceManager.finishTransactionWithError(
                        GetDocumentReaderResourcesPerformanceEvent,
                        result.error.performanceError,
                        result.error.exception
                    )
                    callback(Error(result.error))
                } else {
                    performanceManager.finishTransactionWithSuccess(GetDocumentReaderResourcesPerformanceEvent)
                    callback(Success(result.get()))
                }
            }
        }
        process.getDocumentReaderResourcesAsync(resourceResult)
    }
}
