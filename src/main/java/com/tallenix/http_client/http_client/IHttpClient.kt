package com.tallenix.http_client.http_client

import com.tallenix.http_client.APIResult
import com.tallenix.http_client.request.APIRequest

/**
 * Tags key the pending connections, so cancel only reaches requests enqueued under that tag.
 */
interface IHttpClient {

    /**
     * Cancela a requisição pendente associada à tag
     */
    fun cancel(tag: String)

    /**
     * Enfileira uma requisição somente se há uma thread disponível
     */
    fun enqueueAsync(
        tag: String,
        request: APIRequest,
        onSuccess: (APIResult.Success) -> Unit,
        onFailure: (APIResult.Failure) -> Unit,
    )
}
