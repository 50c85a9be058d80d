/*
 * Produced for status 500 and above by handleResponseFailure. It keeps the message, the cause and
 * the optional API error, and is categorised as INTERNAL_ERROR.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class SubjectServerError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?,
) : SubjectError(PerformanceError.INTERNAL_ERROR, exception)
