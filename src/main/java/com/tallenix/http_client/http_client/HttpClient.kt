/*
 * Runs API requests off the calling thread: each enqueueAsync call passes the client, tag, request
 * and callbacks to a StateActionTask built by createRunnable and hands that task to the executor.
 * Cancellation is keyed by the same tag and delegated to the pending connections list.
 */
package com.tallenix.http_client.http_client

import com.tallenix.http_client.APIError
import com.tallenix.http_client.APIResult
import com.tallenix.http_client.logger.ILogger
import com.tallenix.http_client.request.APIRequest
import tasks.StateActionTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

class HttpClient
internal constructor(
    internal val logger: ILogger,
    internal val executor: ExecutorService,
    internal val requestHandler: IRequestHandler,
    internal val httpConnectionStack: IHttpPendingConnectionsList
) : IHttpClient {

    override fun cancel(tag: String) = httpConnectionStack.cancel(tag)

    internal fun createRunnable(
        tag: String,
        request: APIRequest,
        onSuccess: (APIResult.Success) -> Unit,
        onFailure: (APIResult.Failure) -> Unit,
    ): Runnable = StateActionTask(
        this,
        tag,
        request,
        onSuccess,
        onFailure
    )

    override fun enqueueAsync(
        tag: String,
        request: APIRequest,
        onSuccess: (APIResult.Success) -> Unit,
        onFailure: (APIResult.Failure) -> Unit,
    ) =
        try {
            executor.execute(
                createRunnable(
                    tag,
                    request,
                    onSuccess,
                    onFailure
                )
            )
        } catch (e: RejectedExecutionException) {
            // If the executor refuses the task, for example after shutdown, onFailure runs right
            // here on the caller's thread with error code -1 instead of an exception reaching the
            // caller.
            onFailure(APIResult.Failure(APIError(-1)))
        } catch (e: Exception) {
            onFailure(APIResult.Failure(APIError(-1)))
        }
}
