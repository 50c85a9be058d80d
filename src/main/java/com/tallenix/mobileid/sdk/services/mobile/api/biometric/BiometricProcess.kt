/*
 * Sends a biometric match request through an APIClient and turns each outcome into a Result for
 * the caller's IBiometricMatchResult. A MatchEndpoint serialises the request with the formatter.
 * The client then invokes either the success lambda, which parses the body with the parser, or the
 * failure lambda, which builds a BiometricError from the transport failure. Exceptions thrown
 * synchronously by the client call become pinning or unreachable errors. Every request uses one
 * shared tag, which is what cancelMatchRequest relies on.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric

import com.tallenix.http_client.APIClient
import com.tallenix.http_client.APIResult
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.endpoints.MatchEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricMatchValidationError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricServerCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.handleResponseFailure
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.json.formatter.MatchFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.json.parser.MatchParser
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.requests.MatchRequest
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses.MatchErrorResponse
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses.MatchResponse
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses.MatchSuccessResponse
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

internal class BiometricProcess(
    private val customApiClient: APIClient,
    private val matchFormatter: JsonFormatter<MatchRequest> = MatchFormatter(),
    private val matchParser: BaseJsonErrorParser<MatchResponse> = MatchParser()
) : IBiometricProcess {

    /**
     * Each branch below calls callback.onMatchResponse once. Exception types other than the two
     * caught at the end are not handled here and propagate out of this call.
     */
    override fun matchBiometricsAsync(request: MatchRequest, callback: IBiometricMatchResult) {

        val endpoint = MatchEndpoint(request = request, formatter = matchFormatter)

        // Any exception thrown while parsing or building the result is caught and reported as
        // BiometricUnexpectedError. The callback is invoked after the try, so an exception from
        // the callback itself is neither converted nor followed by a second call.
        val successCallback: (APIResult.Success) -> Unit = { result ->
            val responseResult: Result<MatchSuccessResponse, BiometricError> = try {
                // The when has no else branch, so it compiles only because its two types cover
                // every MatchResponse. A null body skips it and reaches the run block, which
                // reports Error parsing response.
                result.data?.let { json ->

                    when (val matchResponse = matchParser.fromJson(json)) {
                        is MatchSuccessResponse -> Success(matchResponse)
                        is MatchErrorResponse -> {

                            // The server's error field goes into the exception message: an error
                            // value E yields "Match error: E", while the full response travels in
                            // BiometricMatchValidationError.
                            val exception = RuntimeException(
                                "Match error: ${matchResponse.error}"
                            )

                            Error(
                                BiometricMatchValidationError(
                                    error = matchResponse,
                                    exception = exception
                                )
                            )
                        }
                    }

                } ?: run {
                    val exception = RuntimeException(
                        "Trying to parse a response data that is null"
                    )
                    Error(
                        BiometricUnexpectedError(
                            message = "Error parsing response",
                            exception = exception
                        )
                    )

                }

            } catch (exception: Exception) {
                // The message falls back from message to localizedMessage to toString. An
                // exception with no message is therefore still described, by its class name.
                Error(
                    BiometricUnexpectedError(
                        message = exception.message ?: exception.localizedMessage
                        ?: exception.toString(),
                        exception = exception
                    )
                )

            }

            callback.onMatchResponse(responseResult)
        }

        // The failure payload is first parsed with the match parser. handleResponseFailure then
        // builds the BiometricError from the failure together with that parsed error.
        val errorCallback: (APIResult.Failure) -> Unit = { result ->

            val parsedError = matchParser.parseErrorFromJson(result.error)

            val matchError = result.error.handleResponseFailure(
                apiError = parsedError
            )

            callback.onMatchResponse(Error(matchError))
        }

        // SSLPeerUnverifiedException is a subclass of IOException, so its clause must stay first.
        // Otherwise peer-verification failures would be reported as unreachable; that branch's
        // message also falls back to an empty string.
        try {
            customApiClient.request(
                MATCH_REQUEST_TAG,
                endpoint,
                successCallback,
                errorCallback
            )

        } catch (
            exception: SSLPeerUnverifiedException
        ) {
            callback.onMatchResponse(
                Error(
                    BiometricServerCertificatePinningError(
                        message = exception.message ?: "",
                        exception = exception
                    )
                )
            )

        } catch (
            exception: IOException
        ) {
            callback.onMatchResponse(
                Error(
                    BiometricUnreachableError(
                        message = exception.message ?: exception.localizedMessage
                        ?: exception.toString(), exception = exception
                    )
                )
            )

        }
    }

    /**
     * Cancels by the shared tag, so it targets whatever match request is in flight on this client
     * rather than one chosen call.
     */
    override fun cancelMatchRequest() {
        customApiClient.cancel(MATCH_REQUEST_TAG)
    }

    companion object {
        // Tag under which match requests are sent, so they can be cancelled
        private const val MATCH_REQUEST_TAG = "com.tallenix.mobileid.sdk.services.MATCH_REQUEST"
    }
}
