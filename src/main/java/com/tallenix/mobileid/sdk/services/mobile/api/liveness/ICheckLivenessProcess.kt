/*
 * Internal contract for starting a liveness check and cancelling it, where the outcome arrives
 * through an ICheckLivenessResult callback instead of a return value.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness

import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessRequest

internal interface ICheckLivenessProcess {

    fun checkLivenessAsync(checkLivenessRequest: CheckLivenessRequest, callback: ICheckLivenessResult)

    fun cancelCheckLivenessRequest()

}
