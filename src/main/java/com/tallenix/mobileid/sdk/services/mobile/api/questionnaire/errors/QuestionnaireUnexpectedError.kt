/*
 * Covers statuses below 400 from handleResponseFailure. It keeps only the description and
 * throwable, reported as UNKNOWN_ERROR.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

data class QuestionnaireUnexpectedError(
    val message: String,
    override val exception: Throwable
) : QuestionnaireError(PerformanceError.UNKNOWN_ERROR, exception)
