/*
 * Callback receiving the outcome of a log send: Unit on success, or a ServiceLogError on failure.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.logs.error.ServiceLogError

internal interface ILogResult {
    fun onLogResponse(result: Result<Unit, ServiceLogError>)
}
