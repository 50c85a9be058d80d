/*
 * Error wrapping one rejection reason from the error-type enum, under the unknown performance
 * category.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

class CheckLivenessValidationError(val error: CheckLivenessErrorType, exception: Throwable) : CheckLivenessError(PerformanceError.UNKNOWN, exception)
