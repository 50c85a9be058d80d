/*
 * Wraps a certificate pinning failure message and its cause as a resource error with the
 * failed-precondition category.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

class ResourceCertificatePinningError(
	val message: String,
	exception: Throwable,
) : ResourceError(
	performanceError = PerformanceError.FAILED_PRECONDITION,
	exception = exception
)
