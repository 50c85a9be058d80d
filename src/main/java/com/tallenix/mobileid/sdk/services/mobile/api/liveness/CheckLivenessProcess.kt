/*
 * Sends a liveness check through the APIClient and delivers the outcome to an ICheckLivenessResult
 * callback as a Result. Each call builds a CheckLivenessEndpoint from the request and the lazily
 * created formatter, then hands it to the client with success and failure lambdas. Success bodies
 * go through parseCheckLivenessSuccessResponse, which turns an error-shaped body into a validation
 * or photo-quality error. Failure responses are parsed with the same parser and mapped by
 * handleResponseFailure. Exceptions thrown by the request call itself become pinning or
 * unreachable errors. Requests carry a fixed tag, which is how cancelCheckLivenessRequest finds
 * them.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness

import com.tallenix.http_client.APIClient
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonParser
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.endpoints.CheckLivenessEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessPhotoQualityFailedTests
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessValidationError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.handleResponseFailure
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.json.formatter.CheckLivenessFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.json.parser.CheckLivenessParser
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessErrorResponse
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessRequest
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessResponse
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessSuccessResponse

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

internal class CheckLivenessProcess(private val customClient: APIClient) : ICheckLivenessProcess {

    /**
     * Built on first use and then kept for this instance, so the success path and the failure path
     * of every call share one parser.
     */
    private val checkLivenessParser: Lazy<CheckLivenessParser> = lazy {
        CheckLivenessParser()
    }

    private val checkLivenessFormatter: Lazy<CheckLivenessFormatter> = lazy {
        CheckLivenessFormatter()
    }

    companion object {
        /**
         * The same tag is given to each request and to cancel, so both sides must keep using this
         * one value for cancellation to reach the request.
         */
        const val CHECK_LIVENESS_REQUEST_TAG = "com.tallenix.mobileid.sdk.services.CHECK_LIVENESS_REQUEST"
    }

    override fun checkLivenessAsync(
            checkLivenessRequest: CheckLivenessRequest,
            callback: ICheckLivenessResult) {

        // A new endpoint is built for each call, while the formatter it uses is shared by all
        // calls.
        val checkLivenessEndpoint = CheckLivenessEndpoint(checkLivenessRequest,
                checkLivenessFormatter.value)

        // Only exceptions thrown synchronously by request are caught here; outcomes delivered
        // through the lambdas are turned into Results inside them.
        try {
            customClient.request(
                    tag = CHECK_LIVENESS_REQUEST_TAG,
                    endpoint = checkLivenessEndpoint,
                    onSuccess = { response ->
                        val result = parseCheckLivenessSuccessResponse(
                                response.data,
                                checkLivenessParser.value)
                        callback.onCheckLivenessResponse(result)
                    },
                    onFailure = { response ->
                        val error = response.error.handleResponseFailure(checkLivenessParser.value.parseErrorFromJson(response.error))
                        val result: Result<CheckLivenessResponse, CheckLivenessError> = Error(error)
                        callback.onCheckLivenessResponse(result)
                    }
            )
        } catch (exception: SSLPeerUnverifiedException) {
            val error = CheckLivenessCertificatePinningError(exception.message ?: "",
                    exception = exception)
            val result: Result<CheckLivenessResponse, CheckLivenessError> = Error(error)
            callback.onCheckLivenessResponse(result)
        } catch (exception: IOException) {
            // Falls back from message to localizedMessage to toString, and toString is never null,
            // so some text always reaches the error.
            val error = CheckLivenessUnreachableError(
                    exception.message ?: exception.localizedMessage ?: exception.toString(),
                    exception = exception)
            val result: Result<CheckLivenessResponse, CheckLivenessError> = Error(error)
            callback.onCheckLivenessResponse(result)
        }
    }

    /**
     * The parser is typed with wildcards, so its result is cast; a body that parses into some
     * other type throws ClassCastException and ends as CheckLivenessUnexpectedError in the catch
     * below.
     */
    private fun parseCheckLivenessSuccessResponse(
            data: String?,
            checkLivenessParser: JsonParser<*, *>):
            Result<CheckLivenessResponse, CheckLivenessError> {

        return try {
            if (data != null) {
                val checkLivenessResponse = checkLivenessParser.fromJson(data) as CheckLivenessResponse
                when (checkLivenessResponse) {
                    is CheckLivenessSuccessResponse -> Success(checkLivenessResponse)
                    is CheckLivenessErrorResponse -> {
                        // Either list being null or empty gives a validation error carrying the
                        // server's error text. For example, performed ["a"] with failed [] is a
                        // validation error, while performed ["a"] with failed ["a"] is a
                        // photo-quality failure that carries both lists.
                        if (checkLivenessResponse.performedTests.isNullOrEmpty()
                                || checkLivenessResponse.failedTests.isNullOrEmpty()) {
                            val error = CheckLivenessValidationError(
                                    checkLivenessResponse.error,
                                    exception = RuntimeException("Match failed: ${checkLivenessResponse.error}.\n" +
                                            "Quality tests empty: Performed tests: ${checkLivenessResponse.performedTests}\n" +
                                            "Failed tests: ${checkLivenessResponse.failedTests}"))
                            Error(error)
                        } else {
                            val error = CheckLivenessPhotoQualityFailedTests(
                                    checkLivenessResponse.performedTests,
                                    checkLivenessResponse.failedTests,
                                    exception = RuntimeException("Match Failed: Error: ${checkLivenessResponse.error}, " +
                                            "Failed tests: ${checkLivenessResponse.failedTests}"))
                            Error(error)
                        }
                    }
                }
            } else {
                // A null body is reported as unexpected and is never passed to the parser.
                val error = CheckLivenessUnexpectedError(
                        "Error parsing response",
                        exception = RuntimeException("Trying to parse a response data that is null"))
                Error(error)
            }
        } catch (exception: Exception) {
            val error =
                    CheckLivenessUnexpectedError(
                            message = exception.message ?: exception.localizedMessage
                            ?: exception.toString(), exception = exception)
            Error(error)
        }
    }

    override fun cancelCheckLivenessRequest() {
        customClient.cancel(CHECK_LIVENESS_REQUEST_TAG)
    }

}
