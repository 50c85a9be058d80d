/*
 * Sealed base for liveness-check failures, pairing a performance category with the underlying
 * throwable.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

sealed class CheckLivenessError(val performanceError: PerformanceError, val exception: Throwable)
