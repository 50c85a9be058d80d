/*
 * Error for a certificate pinning failure, filed under the failed-precondition performance
 * category.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

class CheckLivenessCertificatePinningError(val message: String, exception: Throwable) : CheckLivenessError(PerformanceError.FAILED_PRECONDITION, exception)
