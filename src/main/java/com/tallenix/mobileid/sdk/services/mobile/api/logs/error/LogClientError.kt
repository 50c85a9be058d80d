/*
 * handleResponseFailure builds this error for 4xx log-upload responses. It passes the cause to
 * ServiceLogError under FAILED_PRECONDITION.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal class LogClientError(
    message: String,
    apiError: ApiError?,
    exception: Throwable
): ServiceLogError(
    PerformanceError.FAILED_PRECONDITION,
    exception
)
