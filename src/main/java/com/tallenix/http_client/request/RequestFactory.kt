/*
 * Maps an endpoint to an APIRequest whose URL joins the configured base URL with the endpoint's
 * path and query parts. The branch chosen by the endpoint's HTTP method decides only whether a
 * body is carried. Each branch calls both builder setters before build, so build's null checks do
 * not fire here.
 */
package com.tallenix.http_client.request

import com.tallenix.http_client.config.APIConfig
import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIBaseEndpoint
import com.tallenix.http_client.endpoints.APIEndpoint

class RequestFactory(
    private val apiConfig: APIConfig
) : IRequestFactory {

    override fun getRequest(endpoint: APIBaseEndpoint): APIRequest {
        // Used as an expression, this when must cover every HTTPMethod, so a new method without a
        // branch does not compile.
        return when(endpoint.method) {
            // GET never carries a body, even if the endpoint has one; the method string is the
            // enum constant's name, so HTTPMethod.GET gives GET.
            HTTPMethod.GET -> {
                APIRequest(
                    path = EndpointPath.Builder().apply {
                        setBaseUrl(apiConfig.baseUrl.toString())
                        setEndpoint(endpoint)
                    }.build(),
                    method = endpoint.method.name
                )
            }
            // Takes the body only when the endpoint is an APIEndpoint; any other APIBaseEndpoint,
            // or a null body, yields a request without one.
            HTTPMethod.PUT -> {
                APIRequest(
                    path = EndpointPath.Builder().apply {
                        setBaseUrl(apiConfig.baseUrl.toString())
                        setEndpoint(endpoint)
                    }.build(),
                    method = endpoint.method.name,
                    body = (endpoint as? APIEndpoint)?.body
                )
            }
            // Same body rule as the PUT branch.
            HTTPMethod.POST -> {
                APIRequest(
                    path = EndpointPath.Builder().apply {
                        setBaseUrl(apiConfig.baseUrl.toString())
                        setEndpoint(endpoint)
                    }.build(),
                    method = endpoint.method.name,
                    body = (endpoint as? APIEndpoint)?.body
                )
            }
            // Same body rule as the PUT branch, so a DELETE may carry a body.
            HTTPMethod.DELETE -> {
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
