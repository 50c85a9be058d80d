package com.tallenix.mobileid.sdk.services.mobile.api.biometric

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.MatchParameters
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.MatchReport

/**
 * Defines the interface for a mobile biometric service to set parameters defined
 * by the user in order to validate biometric verification between document image and candidate
 * images.
 */
interface IBiometricService {

    /**
     * Matches the user's images for a mobile document.
     *
     * @param params The match parameters required to perform the match.
     * @param callback The callback to retrieve the match results.
     */
    fun matchAsync(params: MatchParameters, callback: (Result<MatchReport, BiometricError>) -> Unit)

    /**
     * Cancels the match request. Does nothing if no request has been initiated.
     */
    fun cancelMatchRequest()
}
