/*
 * Hooks for logging a connection at the preparing and response stages.
 */
package com.tallenix.http_client.logger

import java.net.HttpURLConnection

interface ILogger {
    fun logOnPreparing(httpURLConnection: HttpURLConnection)
    fun logOnResponse(httpURLConnection: HttpURLConnection)
}
