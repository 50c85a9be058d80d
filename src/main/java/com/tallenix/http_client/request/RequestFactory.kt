package com.tallenix.http_client.request

import com.tallenix.http_client.config.APIConfig
import com.tallenix.http_client.endpoints.APIBaseEndpoint
import com.tallenix.http_client.endpoints.APIEndpoint

class RequestFactory(
    private val apiConfig: APIConfig
) : IRequestFactory {

    override fun getRequest(endpoint: APIBaseEndpoint): APIRequest {
        // Used as an expression, this when must cover every APIMethod, so a new method without a
        // branch does not compile.
        return when(endpoint.method) {
            // GET never carries a body, even when the endpoint defines one.
            APIMethod.GET -> {
                APIRequest(
                    path = EndpointPath.Builder().apply {
                        // The base URL is passed as a string because the builder reparses it with
                        // Uri.parse; a malformed result makes build throw.
                        setBaseUrl(apiConfig.baseUrl.toString())
                        setEndpoint(endpoint)
                    }.build(),
                    method = endpoint.method.name
                )
            }
            APIMethod.PUT -> {
                APIRequest(
                    path = EndpointPath.Builder().apply {
                        setBaseUrl(apiConfig.baseUrl.toString())
                        setEndpoint(endpoint)
                    }.build(),
                    method = endpoint.method.name,
                    body = (endpoint as? APIEndpoint)?.body
                )
            }
            APIMethod.POST -> {
                APIRequest(
                    path = EndpointPath.Builder().apply {
                        setBaseUrl(apiConfig.baseUrl.toString())
                        setEndpoint(endpoint)
                    }.build(),
                    method = endpoint.method.name,
                    body = (endpoint as? APIEndpoint)?.body
                )
            }
            APIMethod.DELETE -> {
                APIRequest(
                    path = EndpointPath.Builder().apply {
                        setBaseUrl(apiConfig.baseUrl.toString())
                        setEndpoint(endpoint)
                    }.build(),
                    method = endpoint.method.name,
                    body = (endpoint as? APIEndpoint)?.body
                )
            }
        }
    }
}
