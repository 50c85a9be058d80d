/*
 * Module-internal subject error tagged with a SubjectErrorType instead of a message, categorised
 * as UNKNOWN.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

internal data class SubjectValidationError(
    val error: SubjectErrorType,
    override val exception: Throwable
) : SubjectError(PerformanceError.UNKNOWN, exception)
