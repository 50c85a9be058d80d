/*
 * Holds a 4xx failure other than 403 from a resource call, as chosen by handleResponseFailure,
 * with message, cause and optional parsed API error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class ResourceClientError(
	val message: String,
	exception: Throwable,
	val apiError: ApiError?,
) : ResourceError(
	performanceError = PerformanceError.FAILED_PRECONDITION,
	exception = exception
)
