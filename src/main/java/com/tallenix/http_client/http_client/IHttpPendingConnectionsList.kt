/*
 * Registers, cancels and drops HTTP connections keyed by a caller-chosen tag.
 */
package com.tallenix.http_client.http_client

import java.net.HttpURLConnection

interface IHttpPendingConnectionsList {
    fun addRequestToMap(tag: String, connection: HttpURLConnection)
    fun cancel(tag: String)
    fun removeRequestFromMap(tag: String)
}
