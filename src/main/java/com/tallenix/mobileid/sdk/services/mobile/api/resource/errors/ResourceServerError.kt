/*
 * Represents a status of 500 or above from a resource call, keeping message, cause and optional
 * API error, reported as internal error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class ResourceServerError(
	val message: String,
	exception: Throwable,
	val apiError: ApiError?,
) : ResourceError(
	performanceError = PerformanceError.INTERNAL_ERROR,
	exception = exception
)
