/*
 * Fetches service configurations through the injected APIClient and turns every outcome into a
 * ServiceConfigurationsResult for the caller's IConfigurationsResult. Requests go out under one
 * fixed tag, which the cancel method reuses. Response bodies are parsed by a ConfigurationsParser
 * that is built on first use, and failure bodies are parsed into an error. Exceptions thrown while
 * starting the request become certificate-pinning or unreachable errors.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations

import com.tallenix.http_client.APIClient
import com.tallenix.http_client.APIResult
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.endpoints.GetConfigurationsEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.error.ConfigurationsCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.error.ConfigurationsUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.error.ConfigurationsUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.error.handleResponseFailure
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.json.parser.ConfigurationsParser
import java.io.IOException
import java.util.Date
import javax.net.ssl.SSLPeerUnverifiedException

internal class ConfigurationsProcess(
    private val customClient: APIClient
) : IConfigurationsProcess {

    override fun cancelConfigurationsRequest() {
        // Uses the same tag as getConfigurationsAsync, which is how the cancel targets the
        // configurations request.
        customClient.cancel(CONFIGURATIONS_REQUEST_CALL_TAG)
    }

    override fun getConfigurationsAsync(lastModified: Date?, callback: IConfigurationsResult) {
        val endpoint = GetConfigurationsEndpoint(lastModified)

        try {
            // Only exceptions thrown synchronously by request are caught below. Later outcomes
            // arrive through the lambdas: the first handles success, and the second parses the
            // failure's error payload and maps it with handleResponseFailure.
            customClient.request(
                CONFIGURATIONS_REQUEST_CALL_TAG,
                endpoint,
                { result ->
                    callback.onConfigurationsResponse(handleRequestResult(result))
                },
                { apiFailure ->
                    callback.onConfigurationsResponse(
                        Error(apiFailure.error.handleResponseFailure(configurationsParser.parseErrorFromJson(apiFailure.error)))
                    )
                }
            )
        } catch (exception: SSLPeerUnverifiedException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so this catch must stay
            // above the IOException one; otherwise pinning failures would be reported as
            // unreachable.
            callback.onConfigurationsResponse(
                Error(ConfigurationsCertificatePinningError(getMessageOrToString(exception), exception))
            )
        } catch (exception: IOException) {
            callback.onConfigurationsResponse(
                Error(ConfigurationsUnreachableError(getMessageOrToString(exception), exception))
            )
        }
    }

    /**
     * A null body and any exception thrown by the parser both become
     * ConfigurationsUnexpectedError, so a parse problem reaches the callback as an Error and never
     * as a thrown exception.
     */
    private fun handleRequestResult(result: APIResult.Success): ServiceConfigurationsResult {
        val data = result.data

        return try {
            if (data != null) {
                Success(configurationsParser.fromJson(data))
            } else {
                Error(
                    ConfigurationsUnexpectedError(
                        "Error parsing response",
                        RuntimeException("Trying to parse a response data that is null")
                    )
                )
            }
        } catch (exception: Exception) {
            Error(ConfigurationsUnexpectedError(getMessageOrToString(exception), exception))
        }
    }

    // Falls back to the localized message, then to the exception's string form
    private fun getMessageOrToString(exception: Exception): String =
        exception.message ?: exception.localizedMessage ?: exception.toString()

    /**
     * Lazy, so no parser is built until the first response or failure needs one.
     */
    private val configurationsParser by lazy {
        ConfigurationsParser()
    }

    companion object {
        private const val CONFIGURATIONS_REQUEST_CALL_TAG = "com.tallenix.mobileid.sdk.services.CONFIGURATIONS_REQUEST"
    }
}
