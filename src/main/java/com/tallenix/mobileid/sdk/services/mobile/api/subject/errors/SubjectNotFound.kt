/*
 * Produced for status 404 by handleResponseFailure. It keeps the message, the cause and the
 * optional API error, and is categorised as NOT_FOUND.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class SubjectNotFound(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?
) : SubjectError(PerformanceError.NOT_FOUND, exception)
