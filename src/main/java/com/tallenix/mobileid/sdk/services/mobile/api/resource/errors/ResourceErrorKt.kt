/*
 * Maps an HTTP client APIError to a ResourceError subtype by status code, carrying over its
 * description and the parsed API error.
 */
@file:JvmName("ResourceErrorKt")

package com.tallenix.mobileid.sdk.services.mobile.api.resource.errors

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal fun APIError.handleResponseFailure(apiError: ApiError?): ResourceError {
	val code = this.code
	val message = this.errorDescription
	// fillInStackTrace returns this same throwable, with its stack trace refreshed to this call.
	val exception = this.fillInStackTrace()

	return when {
		// 403 must be tested first, since the 400..499 branch would also match it.
		code == 403 -> ResourcePermissionDenied(
			message = message,
			exception = exception,
			apiError = apiError
		)

		code in 400..499 -> ResourceClientError(
			message = message,
			exception = exception,
			apiError = apiError
		)

		// Any code below 400, such as 302, falls to the unexpected error and loses apiError.
		code in 500..Int.MAX_VALUE -> ResourceServerError(
			message = message,
			exception = exception,
			apiError = apiError
		)

		else -> ResourceUnexpectedError(
			message = message,
			exception = exception
		)
	}
}
