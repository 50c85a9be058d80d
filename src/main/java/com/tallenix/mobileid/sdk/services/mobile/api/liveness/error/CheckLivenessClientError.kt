/*
 * Error for 4xx responses, keeping the description and the parsed API error (which may be null)
 * under failed-precondition.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class CheckLivenessClientError(val message: String, val apiError: ApiError?, exception: Throwable) :
        CheckLivenessError(PerformanceError.FAILED_PRECONDITION, exception)
