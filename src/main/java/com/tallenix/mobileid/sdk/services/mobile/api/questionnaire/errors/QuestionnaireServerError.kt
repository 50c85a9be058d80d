/*
 * Holds a failure whose status is 500 or above, keeping its description, its throwable and the
 * parsed API error body. It is reported as INTERNAL_ERROR.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class QuestionnaireServerError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?
) : QuestionnaireError(PerformanceError.INTERNAL_ERROR, exception)
