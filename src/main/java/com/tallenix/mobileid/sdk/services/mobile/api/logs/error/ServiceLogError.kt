/*
 * Sealed base for log-upload failures that pairs a performance status with the underlying
 * throwable.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

sealed class ServiceLogError(
    val performanceError: PerformanceError,
    val exception: Throwable
)
