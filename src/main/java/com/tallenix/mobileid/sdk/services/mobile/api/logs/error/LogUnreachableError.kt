/*
 * Wraps a failure cause as a ServiceLogError whose performance status is OUT_OF_RANGE.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

internal class LogUnreachableError(
    message: String,
    exception: Throwable
): ServiceLogError(
    PerformanceError.OUT_OF_RANGE,
    exception
)
