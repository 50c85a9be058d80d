/*
 * Two outcomes of a liveness check: SUCCESS and UNDEFINED.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture

enum class LivenessCheckStatus {
    SUCCESS,
    UNDEFINED
}
