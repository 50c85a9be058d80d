/*
 * Reports the photo quality checks that failed alongside all checks performed, under the unknown
 * performance category.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

class CheckLivenessPhotoQualityFailedTests(val performedTests: List<String>, val failedTests: List<String>, exception: Throwable) :
        CheckLivenessError(PerformanceError.UNKNOWN, exception)
