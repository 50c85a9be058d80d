/*
 * Public entry point for liveness checks. It takes raw candidate bytes and reports the Result
 * through a Kotlin function callback, and cancelCheckLivenessRequest asks for the outstanding
 * request to be cancelled.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessResponse

interface ICheckLivenessService {

    fun checkLivenessAsync(candidate: ByteArray,
                           callback: (Result<CheckLivenessResponse, CheckLivenessError>) -> Unit)

    fun cancelCheckLivenessRequest()

}
