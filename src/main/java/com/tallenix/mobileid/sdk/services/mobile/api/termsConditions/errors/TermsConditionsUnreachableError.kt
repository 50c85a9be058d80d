/*
 * Error tagged OUT_OF_RANGE that carries only a message and cause, without any parsed API error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

class TermsConditionsUnreachableError(
	val message: String,
	exception: Throwable,
) : TermsConditionsError(
	performanceError = PerformanceError.OUT_OF_RANGE,
	exception = exception
)
