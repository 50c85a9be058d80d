/*
 * Converts an HTTP client failure into a biometric error chosen by its status code.
 */
@file:JvmName("BiometricErrorKt")

package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal fun APIError.handleResponseFailure(apiError: ApiError?): BiometricError {
    return when {
        // Checked before the 400..499 range, so 403 yields a permission error; codes below 400
        // fall to the unexpected branch.
        code == 403 -> BiometricPermissionDenied(errorDescription, fillInStackTrace(), apiError)
        code in 400..499 -> BiometricClientError(errorDescription, fillInStackTrace(), apiError)
        code >= 500 -> BiometricServerError(errorDescription, fillInStackTrace(), apiError)
        else -> BiometricUnexpectedError(errorDescription, fillInStackTrace(), apiError)
    }
}
