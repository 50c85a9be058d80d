/*
 * Maps the HTTP status of a failed API call onto a QuestionnaireError subtype. Each result carries
 * the error description and a refreshed stack trace.
 */
@file:JvmName("QuestionnaireErrorKt")

package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

@Suppress("MagicNumber")
fun APIError.handleResponseFailure(apiError: ApiError?): QuestionnaireError {
    val code = this.code
    val description = errorDescription
    val stacktrace = fillInStackTrace()
    // For example, 404 gives a client error and 503 a server error. A status of 302 or 0 gives an
    // unexpected error, which drops apiError.
    return when (code) {
        in 400..499 -> QuestionnaireClientError(description, stacktrace, apiError)
        in 500..Int.MAX_VALUE -> QuestionnaireServerError(description, stacktrace, apiError)
        else -> QuestionnaireUnexpectedError(description, stacktrace)
    }
}
