/*
 * Error for status codes 500 and above, keeping the description and the optional parsed API error
 * as an internal error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class CheckLivenessServerError(val message: String, val apiError: ApiError?, exception: Throwable) :
        CheckLivenessError(PerformanceError.INTERNAL_ERROR, exception)
