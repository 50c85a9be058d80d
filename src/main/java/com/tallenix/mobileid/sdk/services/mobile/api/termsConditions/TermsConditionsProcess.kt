/*
 * Sends the terms-and-conditions get and set calls through an injected APIClient and reports every
 * outcome as a Result on the caller's callback. Each call carries a fixed tag, and the matching
 * cancel method passes the same tag back to the client. A successful get body is parsed into an
 * AcceptanceStatus, while a successful set is reported as Unit without reading the body. Failure
 * responses are parsed for an error body and mapped through handleResponseFailure. Certificate and
 * I/O exceptions thrown by the request call itself become pinning and unreachable errors.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions

import com.tallenix.http_client.APIClient
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonParser
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.endpoints.GetAcceptanceStatusEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.endpoints.SetAcceptanceStatusEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsServerCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.handleResponseFailure
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.json.formatter.TermsConditionsFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.json.parser.TermsConditionsParser
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models.AcceptanceStatus
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.requests.TermsConditionsRequest
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.responses.TermsConditionsResponse

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

internal class TermsConditionsProcess(
        private val customClient: APIClient) :
        ITermsConditionsProcess {

    /**
     * Created on first use and then shared by both request methods; the get path reads it before
     * sending, the set path only inside its failure callback.
     */
    private val termsConditionsParser: Lazy<TermsConditionsParser> = lazy { TermsConditionsParser() }
    /**
     * Handed to each SetAcceptanceStatusEndpoint; setAcceptanceStatusAsync still reads this
     * property in its local's initializer, because a local val is not in scope in its own
     * initializer.
     */
    private val termsConditionsRequest: Lazy<TermsConditionsFormatter> = lazy { TermsConditionsFormatter() }

    /**
     * A null body gives an unexpected error rather than a success, and any exception from fromJson
     * (for example a malformed body) is caught and mapped the same way, so parsing never throws to
     * the caller.
     */
    private fun parseTermsConditionsGetAcceptanceStatus(responseData: String?, parser: JsonParser<TermsConditionsResponse, *>): Result<AcceptanceStatus, TermsConditionsError> {
        return try {
            responseData?.let {
                val response = parser.fromJson(it)
                com.tallenix.mobileid.core.Success(response.status)
            } ?: com.tallenix.mobileid.core.Error(TermsConditionsUnexpectedError("Error parsing response",
                    RuntimeException("Trying to parse a response data that is null")))
        } catch (e: Exception) {
            // Falls back from message to localizedMessage to an empty string, so the error text is
            // never null.
            com.tallenix.mobileid.core.Error(TermsConditionsUnexpectedError(e.message ?: e.localizedMessage ?: "", e))
        }
    }

    /**
     * The body is ignored: reaching onSuccess alone is reported as a completed set.
     */
    private fun parseTermsConditionsSetAcceptanceStatus(responseData: String?): Result<Unit, TermsConditionsError> {
        return com.tallenix.mobileid.core.Success(Unit)
    }

    /**
     * Works only because the tag matches the one getAcceptanceStatusAsync sends with.
     */
    override fun cancelGetAcceptanceStatusRequest() {
        customClient.cancel(TERMS_CONDITIONS_GET_ACCEPTANCE_STATUS_REQUEST)
    }

    override fun cancelSetAcceptanceStatusRequest() {
        customClient.cancel(TERMS_CONDITIONS_SET_ACCEPTANCE_STATUS_REQUEST)
    }

    /**
     * Server-side failures arrive through onFailure; only exceptions thrown synchronously by
     * request are caught below. SSLPeerUnverifiedException is a subclass of IOException, so its
     * catch must come first or pinning failures would be reported as unreachable.
     */
    override fun getAcceptanceStatusAsync(callback: ITermsConditionsGetStatusResult) {
        val termsConditionsRequest = GetAcceptanceStatusEndpoint()

        // Read once here so both the success and the failure lambda use the same parser instance.
        val termsConditionsParser = termsConditionsParser.value

        try {
            customClient.request(
                    TERMS_CONDITIONS_GET_ACCEPTANCE_STATUS_REQUEST,
                    endpoint = termsConditionsRequest,
                    onSuccess = { apiResult ->
                        callback.onGetAcceptanceStatus(parseTermsConditionsGetAcceptanceStatus(apiResult.data, termsConditionsParser))
                    },
                    onFailure = { apiResult ->
                        val error = termsConditionsParser.parseErrorFromJson(apiResult.error)
                        callback.onGetAcceptanceStatus(com.tallenix.mobileid.core.Error(apiResult.error.handleResponseFailure(error)))
                    })
        } catch (e: SSLPeerUnverifiedException) {
            // Reported through the callback like any other failure instead of being rethrown.
            callback.onGetAcceptanceStatus(com.tallenix.mobileid.core.Error(TermsConditionsServerCertificatePinningError(e.message ?: "", e)))
        } catch (e: IOException) {
            callback.onGetAcceptanceStatus(com.tallenix.mobileid.core.Error(TermsConditionsUnreachableError(e.message ?: "", e)))
        }
    }

    /**
     * Mirrors the get flow, but the endpoint is built from the caller's request plus the shared
     * formatter, and success carries no parsed data.
     */
    override fun setAcceptanceStatusAsync(request: TermsConditionsRequest, callback: ITermsConditionsSetStatusResult) {
        val termsConditionsRequest = SetAcceptanceStatusEndpoint(request, termsConditionsRequest.value)
        try {
            customClient.request(
                    TERMS_CONDITIONS_SET_ACCEPTANCE_STATUS_REQUEST,
                    endpoint = termsConditionsRequest,
                    onSuccess = { apiResult ->
                        callback.onSetAcceptanceStatus(parseTermsConditionsSetAcceptanceStatus(apiResult.data))
                    },
                    onFailure = { apiResult ->
                        val error = termsConditionsParser.value.parseErrorFromJson(apiResult.error)
                        callback.onSetAcceptanceStatus(com.tallenix.mobileid.core.Error(apiResult.error.handleResponseFailure(error)))
                    })
        } catch (e: SSLPeerUnverifiedException) {
            callback.onSetAcceptanceStatus(com.tallenix.mobileid.core.Error(TermsConditionsServerCertificatePinningError(e.message ?: "", e)))
        } catch (e: IOException) {
            callback.onSetAcceptanceStatus(com.tallenix.mobileid.core.Error(TermsConditionsUnreachableError(e.message ?: "", e)))
        }
    }

    /**
     * Each tag goes both to request and to cancel, so the two uses must stay identical for
     * cancellation to reach the request.
     */
    internal companion object {
        internal const val TERMS_CONDITIONS_GET_ACCEPTANCE_STATUS_REQUEST = "com.tallenix.mobileid.sdk.services.TERMS_CONDITIONS_GET_ACCEPTANCE_STATUS_REQUEST"
        internal const val TERMS_CONDITIONS_SET_ACCEPTANCE_STATUS_REQUEST = "com.tallenix.mobileid.sdk.services.TERMS_CONDITIONS_SET_ACCEPTANCE_STATUS_REQUEST"
    }
}
