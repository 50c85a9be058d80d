/*
 * Maps a failed response to a transaction error by status code: 404 gives a client error, 503 a
 * server error, and anything under 400, such as 302 or 0, an unexpected error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.error

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal fun APIError.handleResponseFailure(apiError: ApiError?): ServiceTransactionError {
    val errorCode = code
    val errorMessage = errorDescription
    val errorException = fillInStackTrace()
    return when (errorCode) {
        in 400..499 -> TransactionClientError(errorMessage, errorException, apiError)
        in 500..Int.MAX_VALUE -> TransactionServerError(errorMessage, errorException, apiError)
        else -> TransactionUnexpectedError(errorMessage, errorException, apiError)
    }
}
