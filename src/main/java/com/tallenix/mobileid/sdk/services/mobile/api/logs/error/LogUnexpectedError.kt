/*
 * handleResponseFailure builds this error for status codes below 400, such as 0 or 302. It passes
 * the cause to ServiceLogError under UNKNOWN_ERROR.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal class LogUnexpectedError(
    message: String,
    apiError: ApiError?,
    exception: Throwable
): ServiceLogError(
    PerformanceError.UNKNOWN_ERROR,
    exception
)
