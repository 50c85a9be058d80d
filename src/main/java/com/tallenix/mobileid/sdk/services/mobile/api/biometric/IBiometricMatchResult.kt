/*
 * Callback through which BiometricProcess delivers a match outcome, either a parsed success
 * response or a BiometricError, once per branch taken.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses.MatchSuccessResponse

internal interface IBiometricMatchResult {
    fun onMatchResponse(result: Result<MatchSuccessResponse, BiometricError>)
}
