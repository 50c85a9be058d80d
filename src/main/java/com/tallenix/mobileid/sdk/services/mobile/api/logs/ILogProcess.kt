/*
 * Contract for sending one prepared log request for a feature, reporting through ILogResult, and
 * for cancelling it.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs

import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogRequest

internal interface ILogProcess {
    fun sendLogAsync(feature: Feature, log: LogRequest, callback: ILogResult)
    fun cancelLogRequest()
}
