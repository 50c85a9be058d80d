/*
 * Sealed base for terms-and-conditions errors, plus a mapping from an HTTP client failure to a
 * subclass.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

sealed class TermsConditionsError(val performanceError: PerformanceError, val exception: Throwable)

/**
 * Example: 404 gives a client error, 503 a server error, and 302 or any code below 400 an
 * unexpected error.
 */
fun APIError.handleResponseFailure(apiError: ApiError?) =
	when (code) {
		in 400..499 -> TermsConditionsClientError(errorDescription, fillInStackTrace(), apiError)
		in 500..Int.MAX_VALUE -> TermsConditionsServerError(errorDescription, fillInStackTrace(), apiError)
		else -> TermsConditionsUnexpectedError(errorDescription, fillInStackTrace(), apiError)
	}
