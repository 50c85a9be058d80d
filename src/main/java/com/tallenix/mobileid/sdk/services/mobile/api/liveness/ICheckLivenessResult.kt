/*
 * Receives a liveness check outcome as a Result holding either a CheckLivenessResponse or a
 * CheckLivenessError. CheckLivenessProcess calls it for success, failure responses and caught
 * exceptions.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessResponse

internal interface ICheckLivenessResult {

    fun onCheckLivenessResponse(result: Result<CheckLivenessResponse, CheckLivenessError>)

}
