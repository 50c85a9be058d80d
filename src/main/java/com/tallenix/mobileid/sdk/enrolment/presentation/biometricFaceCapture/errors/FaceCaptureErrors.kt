/*
 * Two parallel lookups over the same face capture result codes: one gives a constant-style name
 * and the other a readable sentence, both for logging a capture's outcome.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.errors

/**
 * Maps a face capture result code (the codes of BiometricFaceCapturePresenter and
 * FaceCapturePresenter) to a constant-style name for logs. Any other code gives "UNKNOWN".
 */
fun Int.getFaceCaptureLogName(): String {
    // -1 and 0 are the values of Activity.RESULT_OK and Activity.RESULT_CANCELED, so plain
    // activity results log here too.
    return when (this) {
        -1 -> "OK"
        0 -> "RESULT_CANCELED"
        // 200 is also the result code that FaceCaptureCameraXActivity treats as a repeat request
        // from the failed tests screen.
        200 -> "RESULT_REPEAT"
        201 -> "RESULT_LIVENESS_FAILED"
        203 -> "RESULT_PERMISSION_NOT_GRANTED"
        204 -> "RESULT_PHOTO_FAILED_TESTS"
        205 -> "RESULT_TERMS_CONDITIONS_NOT_ACCEPTED"
        206 -> "RESULT_CAMERA_PERMISSION_DENIED"
        207 -> "RESULT_PICTURE_PATH_NULL"
        208 -> "RESULT_PICTURE_NOT_FOUND"
        209 -> "RESULT_PROCESS_REPORT_NULL"
        210 -> "RESULT_CAMERA_SETUP_FAILED"
        211 -> "RESULT_TAKE_PICTURE_FAILED"
        // 202 and 212 have no branch, so they log as UNKNOWN.
        213 -> "RESULT_TRANSACTION_FAILED"
        214 -> "RESULT_NO_PARAMETERS"
        215 -> "RESULT_LIVENESS_FAILED_TESTS"
        else -> "UNKNOWN"
    }
}

/**
 * Readable counterpart of getFaceCaptureLogName, covering the same codes. Unmatched codes give
 * "Unknown error".
 */
fun Int.getFaceCaptureLogDescription(): String {
    // Keep these branches in step with getFaceCaptureLogName: a code added to only one function
    // falls through to the fallback in the other.
    return when (this) {
        -1 -> "OK"
        0 -> "Face capture canceled by user"
        200 -> "Face capture repeated by user"
        201 -> "Liveness check failed"
        203 -> "Permission not granted for Face Capture feature"
        204 -> "Face capture photo failed the quality tests"
        205 -> "Face capture terms and conditions not accepted by user"
        206 -> "Camera permission denied by user"
        207 -> "Face capture picture path is null"
        208 -> "Face capture picture not found"
        209 -> "Face capture process report is null"
        210 -> "Camera setup failed"
        211 -> "Face capture failed to take the picture"
        213 -> "Face Capture Transaction service failed"
        214 -> "Face capture parameters not found"
        215 -> "Liveness failed tests"
        else -> "Unknown error"
    }
}
