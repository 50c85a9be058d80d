/*
 * Lists the four supported HTTP request methods: GET, POST, PUT, DELETE.
 */
package com.tallenix.http_client.constants

enum class HTTPMethod {
    GET,
    POST,
    PUT,
    DELETE
}
