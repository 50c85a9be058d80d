/*
 * Maps a failed log-upload response to one ServiceLogError subtype by HTTP status code, and keeps
 * the APIError itself as the cause.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.error

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal fun APIError.handleResponseFailure(
    apiError: ApiError?
) = when (code) {
    in 400..499 -> {
         // fillInStackTrace on a Throwable resets its trace to this call site and returns the same
         // object.
         LogClientError(
            this.errorDescription,
             apiError,
            this.fillInStackTrace(),
        )
    }
    in 500..Int.MAX_VALUE -> {
        LogServerError(
            this.errorDescription,
            apiError,
            this.fillInStackTrace(),
        )
    }
    else -> {
        LogUnexpectedError(
            this.errorDescription,
            apiError,
            this.fillInStackTrace(),
        )
    }
}
