/*
 * Carries a message and a throwable, reported as OUT_OF_RANGE, without any parsed API error body.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

data class QuestionnaireUnreachableError(
    val message: String,
    override val exception: Throwable
) : QuestionnaireError(PerformanceError.OUT_OF_RANGE, exception)
