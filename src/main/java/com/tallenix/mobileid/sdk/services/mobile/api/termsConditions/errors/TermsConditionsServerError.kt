/*
 * Error built for status codes 500 and above, tagged INTERNAL_ERROR, keeping the description, the
 * captured throwable and the optional parsed API error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class TermsConditionsServerError constructor(
	val message: String,
	exception: Throwable,
	val apiError: ApiError?
) : TermsConditionsError(
	performanceError = PerformanceError.INTERNAL_ERROR,
	exception = exception
)
