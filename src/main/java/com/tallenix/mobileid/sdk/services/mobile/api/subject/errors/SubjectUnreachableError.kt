/*
 * Subject error holding a message and cause without an API error, categorised as OUT_OF_RANGE.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

data class SubjectUnreachableError(
    val message: String,
    override val exception: Throwable
) : SubjectError(PerformanceError.OUT_OF_RANGE, exception)
