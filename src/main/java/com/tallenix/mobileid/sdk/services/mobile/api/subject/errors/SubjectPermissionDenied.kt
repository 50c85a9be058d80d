/*
 * Produced for status 403 by handleResponseFailure. It keeps the message, the cause and the
 * optional API error, and is categorised as PERMISSION_DENIED.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class SubjectPermissionDenied(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?
) : SubjectError(PerformanceError.PERMISSION_DENIED, exception)
