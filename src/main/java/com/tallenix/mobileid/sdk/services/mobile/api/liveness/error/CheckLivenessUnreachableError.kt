/*
 * Error carrying a message and a cause, reported under the out-of-range performance category.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

class CheckLivenessUnreachableError(val message: String, exception: Throwable) : CheckLivenessError(PerformanceError.OUT_OF_RANGE, exception)
