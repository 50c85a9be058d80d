/*
 * Turns a failed HTTP client response into a ServiceConfigurationsError subclass chosen by status
 * code, using fillInStackTrace() on the APIError as the cause.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.error

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal fun APIError.handleResponseFailure(apiError: ApiError?) = handleResponseFailure(code, errorDescription, fillInStackTrace(), apiError)
internal fun handleResponseFailure(code: Int, errorDescription: String, exception: Throwable, apiError: ApiError?): ServiceConfigurationsError {
    // For example, 404 gives a client error, 503 a server error, and 302 or 0 falls through to
    // unexpected.
    return when (code) {
        in 400..499 -> ConfigurationsClientError(errorDescription, exception, apiError)
        in 500..Int.MAX_VALUE -> ConfigurationsServerError(errorDescription, exception, apiError)
        else -> ConfigurationsUnexpectedError(errorDescription, exception, apiError)
    }
}
