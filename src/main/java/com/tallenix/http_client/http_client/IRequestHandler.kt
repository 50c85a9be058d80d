/*
 * Splits one HTTP exchange into steps: open a connection for a request, configure it, check
 * encryption, connect, and read the response body.
 */
package com.tallenix.http_client.http_client

import com.tallenix.http_client.request.APIRequest
import java.net.HttpURLConnection

interface IRequestHandler {
    fun getResponseBody(connection: HttpURLConnection): String
    fun initiateConnection(connection: HttpURLConnection)
    fun openConnection(request: APIRequest): HttpURLConnection
    fun setupConnection(connection: HttpURLConnection, request: APIRequest)
    fun setupEncryptedConnection(connection: HttpURLConnection)
}
