/*
 * Represents an HTTP 403 from a resource call, as chosen by handleResponseFailure, reported as
 * permission denied with the optional parsed API error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

class ResourcePermissionDenied(
	val message: String,
	exception: Throwable,
	val apiError: ApiError?,
) : ResourceError(
	performanceError = PerformanceError.PERMISSION_DENIED,
	exception = exception
)
