/*
 * Builds one-line request and response summaries from a connection and hands them to the printer
 * under a fixed tag. Only the BASIC level prints; any other level makes both methods do nothing.
 */
package com.tallenix.http_client.logger

import com.tallenix.http_client.config.APILogLevel
import java.net.HttpURLConnection

class Logger(
    private val apiLogLevel: APILogLevel,
    private val printer: ILogPrinter
): ILogger {
    override fun logOnPreparing(httpURLConnection: HttpURLConnection) {
        if(apiLogLevel == APILogLevel.BASIC) {
            val logMessage = "--> ${httpURLConnection.requestMethod} ${httpURLConnection.url}"

            printer.log(TAG, logMessage)
        }
    }

    override fun logOnResponse(httpURLConnection: HttpURLConnection) {
        if(apiLogLevel == APILogLevel.BASIC) {
            // Reading responseCode makes HttpURLConnection connect and send the request if it has
            // not done so yet.
            val logMessage = "<-- ${httpURLConnection.responseCode} " +
                    "${httpURLConnection.responseMessage} " +
                    httpURLConnection.url
            printer.log(TAG, logMessage)
        }
    }

    companion object {
        private const val TAG = "VBHttpClient"
    }
}
