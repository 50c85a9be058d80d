/*
 * Maps a failed HTTP call's status code to a liveness error subclass, keeping its description and
 * optional parsed body error.
 */
@file:JvmName("CheckLivenessErrorKt")

package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

fun APIError.handleResponseFailure(apiError: ApiError?): CheckLivenessError {
    // Refreshes this error's stack trace to the current call site and passes it on as the cause.
    val e = fillInStackTrace()
    // For example, 404 gives a client error, 503 a server error, and 302 or 0 an unexpected error.
    return when (this.code) {
        in 400..499 -> CheckLivenessClientError(this.errorDescription, apiError, e)
        in 500..Int.MAX_VALUE -> CheckLivenessServerError(this.errorDescription, apiError, e)
        else -> CheckLivenessUnexpectedError(this.errorDescription, apiError, e)
    }
}
