/*
 * Sends a log request over the injected APIClient and turns each outcome into a Result for
 * ILogResult. Each call builds a SendLogEndpoint from the feature, log and formatter, then issues
 * it under one fixed tag. Server failures are parsed into a ServiceLogError. SSL pinning and I/O
 * exceptions thrown by the request call are caught and reported as their own error types.
 * Cancelling uses that same tag.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs

import com.tallenix.http_client.APIClient
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.logs.endpoints.SendLogEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.logs.error.LogCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.logs.error.LogUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.logs.error.handleResponseFailure
import com.tallenix.mobileid.sdk.services.mobile.api.logs.json.formatter.LogFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.logs.json.parser.LogParser
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogRequest
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

internal class LogProcess(customClient: APIClient) : ILogProcess {
    private val apiClient: APIClient = customClient
    /**
     * The formatter and parser are created on first use and then reused across calls.
     */
    private val jsonFormatter: Lazy<LogFormatter> = lazy { LogFormatter() }
    private val logParser: Lazy<LogParser> = lazy { LogParser() }

    override fun sendLogAsync(
        feature: Feature,
        log: LogRequest,
        callback: ILogResult
    ) {
        val endpoint = SendLogEndpoint(
            feature,
            log,
            jsonFormatter.value
        )
        // Only exceptions thrown out of the request call itself reach these catch blocks; failures
        // the client reports through onFailure go through the lambda instead.
        try {
            apiClient.request(
                tag = LOG_REQUEST,
                endpoint = endpoint,
                onSuccess = { callback.onLogResponse(Success(Unit)) },
                onFailure = { failure ->
                    val error = failure.error.handleResponseFailure(
                        logParser.value.parseErrorFromJson(failure.error)
                    )
                    callback.onLogResponse(Error(error))
                }
            )
        } catch (e: SSLPeerUnverifiedException) {
            // SSLPeerUnverifiedException is an IOException subclass, so this catch must come first
            // or pinning failures would be reported as unreachable.
            callback.onLogResponse(
                Error(
                    LogCertificatePinningError(
                        e.message.orEmpty(),
                        e
                    )
                )
            )
        } catch (e: IOException) {
            // The message falls back to the localized message and then to toString, so the error
            // always carries a non-null description.
            callback.onLogResponse(
                Error(
                    LogUnreachableError(
                        e.message ?: e.localizedMessage ?: e.toString(),
                        e
                    )
                )
            )
        }
    }

    override fun cancelLogRequest() {
        // Every send uses the same tag, so this cancels whatever log requests the client still
        // holds under it, not one particular call.
        apiClient.cancel(LOG_REQUEST)
    }

    companion object {
        private const val LOG_REQUEST = "com.tallenix.mobileid.sdk.services.LOG_REQUEST"
    }
}
