/*
 * Turns a face-match result code into a short log name and a readable log description.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.errors

// Result codes: -1 = OK, 0 = canceled, 501..503 = face match errors
internal fun getFaceMatchLogName(result: Int): String {
    return when (result) {
        -1 -> "OK"
        0 -> "RESULT_CANCELED"
        501 -> "RESULT_MATCH_FAILED"
        502 -> "RESULT_ERROR_LOADING_IMAGES"
        503 -> "RESULT_TERMS_CONDITIONS_NOT_ACCEPTED"
        else -> "UNKNOWN"
    }
}

/**
 * Uses the same codes as getFaceMatchLogName, so a code added to one when must also be added to
 * the other; any code not listed, such as 504, gives the generic unknown text.
 */
internal fun getFaceMatchLogDescription(result: Int): String {
    return when (result) {
        -1 -> "OK"
        0 -> "Face Match canceled by user"
        501 -> "Face Match failed"
        502 -> "Face Match loading images from app client failed"
        503 -> "Face Match user rejected terms and conditions"
        else -> "Face Match unknown error"
    }
}
