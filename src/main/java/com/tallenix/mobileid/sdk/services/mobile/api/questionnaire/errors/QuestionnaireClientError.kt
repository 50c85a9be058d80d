/*
 * Holds a failed response with a 4xx status: its description, its throwable and the parsed API
 * error body, if any. It is reported as FAILED_PRECONDITION.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class QuestionnaireClientError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?
) : QuestionnaireError(PerformanceError.FAILED_PRECONDITION, exception)
