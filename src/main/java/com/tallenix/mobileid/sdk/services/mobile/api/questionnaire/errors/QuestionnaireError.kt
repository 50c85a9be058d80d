/*
 * Sealed root of questionnaire failures; each subtype fixes a PerformanceError category and
 * exposes its throwable.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

sealed class QuestionnaireError(val performanceError: PerformanceError, cause: Throwable) {
    abstract val exception: Throwable
}
