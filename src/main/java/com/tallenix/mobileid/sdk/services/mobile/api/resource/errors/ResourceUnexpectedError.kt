/*
 * Covers resource failures outside the mapped status ranges, reported as unknown error; apiError
 * defaults to null and handleResponseFailure never sets it.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class ResourceUnexpectedError(
	val message: String,
	exception: Throwable,
	val apiError: ApiError? = null,
) : ResourceError(
	performanceError = PerformanceError.UNKNOWN_ERROR,
	exception = exception
)
