/*
 * Carries a message and a throwable, reported as FAILED_PRECONDITION. No API error body is
 * attached.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

data class QuestionnaireServerCertificatePinningError(
    val message: String,
    override val exception: Throwable
) : QuestionnaireError(PerformanceError.FAILED_PRECONDITION, exception)
