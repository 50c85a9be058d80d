/*
 * Covers statuses below 400 in handleResponseFailure. apiError defaults to null, so callers
 * without a parsed body can omit it; categorised as UNKNOWN_ERROR.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class SubjectUnexpectedError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError? = null,
) : SubjectError(PerformanceError.UNKNOWN_ERROR, exception)
