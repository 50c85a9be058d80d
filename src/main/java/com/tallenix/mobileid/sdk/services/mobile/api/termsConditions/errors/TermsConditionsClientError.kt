/*
 * Error for 4xx responses, tagged FAILED_PRECONDITION, keeping the description, the captured
 * throwable and the optional parsed API error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class TermsConditionsClientError constructor(
	val message: String,
	exception: Throwable,
	val apiError: ApiError?
) : TermsConditionsError(
	performanceError = PerformanceError.FAILED_PRECONDITION,
	exception = exception
)
