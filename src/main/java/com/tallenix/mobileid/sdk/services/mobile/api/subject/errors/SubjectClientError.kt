/*
 * Produced by handleResponseFailure for 4xx statuses other than 403 and 404. It keeps the message,
 * the cause and the optional API error, and is categorised as FAILED_PRECONDITION.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class SubjectClientError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?,
) : SubjectError(performanceError = PerformanceError.FAILED_PRECONDITION, exception = exception)
