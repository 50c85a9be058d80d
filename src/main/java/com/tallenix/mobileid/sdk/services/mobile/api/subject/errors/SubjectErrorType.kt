/*
 * Failure kinds that SubjectValidationError carries in its error field.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.errors

enum class SubjectErrorType {
    COMMUNICATION_ERROR,
    AUTHENTICATION_ERROR,
    UNKNOWN_REMOTE_RESPONSE_CODE,
    UNKNOWN_REMOTE_RESPONSE_PAYLOAD
}
