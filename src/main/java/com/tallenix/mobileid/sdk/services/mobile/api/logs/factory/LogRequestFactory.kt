/*
 * Creates LogRequest values from plain arguments and passes each one through unchanged.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.factory

import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogRequest

class LogRequestFactory {
    /**
     * connectionType and payload may be null. When either is null, LogRequest.toJson leaves that
     * key out of the JSON body.
     */
    internal fun makeLogRequest(
        connectionType: String?,
        logLevel: LogLevel,
        logName: String,
        logCode: Int,
        logDescription: String,
        payload: String?
    ) = LogRequest(
        connectionType = connectionType,
        logLevel = logLevel,
        logName = logName,
        logCode = logCode,
        logDescription = logDescription,
        payload = payload
    )
}
