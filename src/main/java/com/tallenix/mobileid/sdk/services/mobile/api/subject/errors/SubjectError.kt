/*
 * Sealed root of the subject errors. It carries the performance category that each subclass fixes,
 * while subclasses supply the cause.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

sealed class SubjectError(
    val performanceError: PerformanceError,
    exception: Throwable
) {
    abstract val exception: Throwable
}
