/*
 * The response mapping uses this for status codes below 400; apiError defaults to null and the
 * category is unknown-error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class CheckLivenessUnexpectedError(val message: String, val apiError: ApiError? = null, exception: Throwable) :
        CheckLivenessError(PerformanceError.UNKNOWN_ERROR, exception)
