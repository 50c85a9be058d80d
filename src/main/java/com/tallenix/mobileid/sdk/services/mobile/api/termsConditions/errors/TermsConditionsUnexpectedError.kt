/*
 * Fallback error for codes below 400 in the mapping, tagged UNKNOWN_ERROR; the API error defaults
 * to null so other callers may omit it.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class TermsConditionsUnexpectedError(
	val message: String,
	exception: Throwable,
	val apiError: ApiError? = null
) : TermsConditionsError(
	performanceError = PerformanceError.UNKNOWN_ERROR,
	exception = exception
)
