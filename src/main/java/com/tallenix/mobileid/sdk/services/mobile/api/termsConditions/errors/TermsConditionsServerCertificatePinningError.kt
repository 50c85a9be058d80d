/*
 * Error carrying only a message and cause, with no API error, tagged FAILED_PRECONDITION like the
 * client error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

class TermsConditionsServerCertificatePinningError(
	val message: String,
	exception: Throwable
) : TermsConditionsError(
	performanceError = PerformanceError.FAILED_PRECONDITION,
	exception = exception
)
