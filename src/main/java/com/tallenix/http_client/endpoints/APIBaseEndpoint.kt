/*
 * Describes an API endpoint by its path segments, query pairs and HTTP method.
 */
package com.tallenix.http_client.endpoints

import com.tallenix.http_client.constants.HTTPMethod

interface APIBaseEndpoint {
    val pathParams: List<String>
    val queryParams: List<Pair<String, String>>
    val method: HTTPMethod
}
