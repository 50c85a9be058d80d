/*
 * Wraps a failure cause as a ServiceLogError with status FAILED_PRECONDITION, the same status
 * LogClientError uses.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

internal class LogCertificatePinningError(
    message: String,
    exception: Throwable
): ServiceLogError(
    PerformanceError.FAILED_PRECONDITION,
    exception
)
