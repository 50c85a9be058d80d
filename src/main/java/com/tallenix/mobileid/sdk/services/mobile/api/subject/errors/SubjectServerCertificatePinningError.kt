/*
 * Certificate pinning failure with a message and cause but no API error, categorised as
 * FAILED_PRECONDITION.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

data class SubjectServerCertificatePinningError(
    val message: String,
    override val exception: Throwable
) : SubjectError(PerformanceError.FAILED_PRECONDITION, exception)
