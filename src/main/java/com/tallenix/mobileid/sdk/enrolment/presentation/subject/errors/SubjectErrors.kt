/*
 * Maps subject result codes to log names and readable descriptions. Both functions cover the same
 * seven codes, and any other code falls back to an unknown value.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject.errors

/**
 * Returns the symbolic name for a result code. For example, 603 gives
 * "RESULT_TERMS_AND_CONDITIONS_NOT_ACCEPTED" and 999 gives "UNKNOWN".
 */
fun getSubjectLogName(
    resultCode: Int
): String {
    return when (resultCode) {
        -1 -> "OK"
        700 -> "RESULT_SUBJECT_BUILDER_ERROR"
        0 -> "RESULT_CANCELED"
        601 -> "RESULT_SERVICE_ERROR"
        602 -> "RESULT_DATA_ERROR"
        603 -> "RESULT_TERMS_AND_CONDITIONS_NOT_ACCEPTED"
        604 -> "RESULT_TRANSACTION_FAILED"
        else -> "UNKNOWN"
    }
}

/**
 * Returns a human-readable description for the same codes. For example, 0 gives "User canceled
 * subject action".
 */
fun getSubjectLogDescription(
    resultCode: Int
): String {
    return when (resultCode) {
        -1 -> "OK"
        0 -> "User canceled subject action"
        700 -> "Error building subject"
        601 -> "Subject service failed"
        602 -> "Subject data error"
        603 -> "Subject user rejected terms and conditions"
        604 -> "Subject transaction service failed"
        else -> "Subject unknown error"
    }
}
