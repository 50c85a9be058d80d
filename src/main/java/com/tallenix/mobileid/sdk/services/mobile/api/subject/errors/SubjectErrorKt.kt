/*
 * Maps an HTTP client failure to a subject error by status code. The result keeps the failure's
 * description, the failure itself as the cause, and any parsed API error.
 */
@file:JvmName("SubjectErrorKt")

package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal fun APIError.handleResponseFailure(apiError: ApiError?): SubjectError {
    val statusCode = code
    val message = errorDescription
    // The value returned by fillInStackTrace on this failure becomes the exception of whichever
    // error is built below.
    val errorException = fillInStackTrace()

    // 403 and 404 are matched before the 400..499 range, so 404 gives SubjectNotFound while 409
    // gives SubjectClientError. A status of 503 gives a server error, and statuses below 400, such
    // as 302, fall to SubjectUnexpectedError.
    return when (statusCode) {
        403 -> SubjectPermissionDenied(
            message = message,
            exception = errorException,
            apiError = apiError
        )
        404 -> SubjectNotFound(
            message = message,
            exception = errorException,
            apiError = apiError
        )
        in 400..499 -> SubjectClientError(
            message = message,
            exception = errorException,
            apiError = apiError
        )
        in 500..Int.MAX_VALUE -> SubjectServerError(
            message = message,
            exception = errorException,
            apiError = apiError
        )
        else -> SubjectUnexpectedError(
            message = message,
            exception = errorException,
            apiError = apiError
        )
    }
}
