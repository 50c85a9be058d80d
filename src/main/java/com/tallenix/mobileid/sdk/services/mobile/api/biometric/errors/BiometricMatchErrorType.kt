/*
 * Enumerates the categories of failure a biometric match can end with.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

enum class BiometricMatchErrorType {
    COMMUNICATION_ERROR,
    AUTHENTICATION_ERROR,
    MATCH_FAILURE,
    UNKNOWN_MATCH_RESPONSE_PAYLOAD,
    UNKNOWN_REMOTE_RESPONSE_CODE
}
