package com.tallenix.http_client

import com.tallenix.http_client.config.APIConfig
import com.tallenix.http_client.di.DaggerHttpClientComponent
import com.tallenix.http_client.endpoints.APIBaseEndpoint
import com.tallenix.http_client.http_client.IHttpClient
import com.tallenix.http_client.request.IRequestFactory

/**
 * Sends endpoints to the server of [config]: its own HttpClientComponent injects the request
 * factory and the HTTP client; requests run in the background and answer through the callbacks.
 */
class APIClient(val config: APIConfig) {

    lateinit var requestFactory: IRequestFactory

    lateinit var httpClient: IHttpClient

    init {
        DaggerHttpClientComponent.builder().withApiConfig(config).build().inject(this)
    }

    fun request(
        tag: String,
        endpoint: APIBaseEndpoint,
        onSuccess: (APIResult.Success) -> Unit,
        onFailure: (APIResult.Failure) -> Unit,
    ) = httpClient.enqueueAsync(tag, requestFactory.getRequest(endpoint), onSuccess, onFailure)

    fun cancel(tag: String) = httpClient.cancel(tag)
}
