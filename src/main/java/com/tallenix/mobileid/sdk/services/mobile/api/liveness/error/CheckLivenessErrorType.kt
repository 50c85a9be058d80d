/*
 * Reasons a liveness check can be rejected, carried by the validation error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.error

enum class CheckLivenessErrorType {
    COMMUNICATION_ERROR,
    AUTHENTICATION_ERROR,
    LIVENESS_FAILURE,
    UNKNOWN_PROCESS_RESPONSE_PAYLOAD,
    UNKNOWN_REMOTE_RESPONSE_CODE,
}
