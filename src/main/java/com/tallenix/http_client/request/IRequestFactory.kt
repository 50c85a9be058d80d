/*
 * Turns an endpoint description into an APIRequest.
 */
package com.tallenix.http_client.request

import com.tallenix.http_client.endpoints.APIBaseEndpoint

interface IRequestFactory {
    fun getRequest(endpoint: APIBaseEndpoint): APIRequest
}
