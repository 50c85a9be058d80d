/*
 * Sealed base pairing a performance error category with the causing throwable.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

sealed class ResourceError(
	val performanceError: PerformanceError,
	val exception: Throwable,
)
