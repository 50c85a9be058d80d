/*
 * Wraps an unreachable-resource failure message and its cause under the out-of-range performance
 * category.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

class ResourceUnreachableError(
	val message: String,
	exception: Throwable,
) : ResourceError(
	performanceError = PerformanceError.OUT_OF_RANGE,
	exception = exception
)
