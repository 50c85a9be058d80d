package com.tallenix.mobileid.sdk.services.mobile.api.biometric

import com.tallenix.mobileid.sdk.services.mobile.api.biometric.requests.MatchRequest

/**
 * Defines a mobile biometric process interface for initiating and completing biometric matches.
 */
internal interface IBiometricProcess {

    /**
     * Initiates a biometric match asynchronously based on the provided request.
     *
     * @param request The match request containing the match parameters.
     * @param callback The callback to retrieve the match results.
     */
    fun matchBiometricsAsync(request: MatchRequest, callback: IBiometricMatchResult)

    /**
     * Cancels the async match request. Does nothing if no request has been initiated.
     */
    fun cancelMatchRequest()
}
