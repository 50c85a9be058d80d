/*
 * Public entry point for sending one log entry for a feature from its raw fields, with the outcome
 * delivered to a lambda. cancelLogRequest aborts a pending send.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.logs.error.ServiceLogError
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel

interface ILogService {
    fun sendLogAsync(
        connectionType: String?,
        feature: Feature,
        logLevel: LogLevel,
        logName: String,
        logCode: Int,
        logDescription: String,
        payload: String?,
        callback: (Result<Unit, ServiceLogError>) -> Unit
    )

    fun cancelLogRequest()
}
