/*
 * handleResponseFailure builds this error for log-upload responses with status 500 or above. It
 * reports to ServiceLogError as INTERNAL_ERROR with its cause.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal class LogServerError(
    message: String,
    apiError: ApiError?,
    exception: Throwable
): ServiceLogError(
    PerformanceError.INTERNAL_ERROR,
    exception
)
