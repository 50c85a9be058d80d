/*
 * Resolved request: target URL, HTTP method name and optional body text.
 */
package com.tallenix.http_client.request

data class APIRequest(
    val path: EndpointPath,
    val method: String,
    val body: String? = null
)
