/*
 * Extends the base endpoint with an optional request body, where null means no body.
 */
package com.tallenix.http_client.endpoints

interface APIEndpoint: APIBaseEndpoint {
    val body: String?
}
