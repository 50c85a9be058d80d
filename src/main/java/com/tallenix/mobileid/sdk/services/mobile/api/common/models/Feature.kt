/*
 * Lists API features with their wire names and whether each needs a permission check.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.common.models

/**
 * Feature implemented in API.
 */
enum class Feature(val featureName: String, val checkPermission: Boolean) {
    READ_DOCUMENT(featureName = "ReadDocument", checkPermission = true),
    BOARDING_PASS(featureName = "BoardingPass", checkPermission = true),
    BIOMETRIC_FACE_CAPTURE(featureName = "BiometricFaceCapture", checkPermission = true),
    /**
     * Face matching and subject management are the only entries whose checkPermission is false.
     */
    BIOMETRIC_FACE_MATCH(featureName = "BiometricMatch", checkPermission = false),
    SUBJECT(featureName = "SubjectManagement", checkPermission = false),
    QUESTIONNAIRE(featureName = "Questionnaire", checkPermission = true);

    /**
     * This is true for every entry, whatever its constructor values.
     */
    val registerTransaction: Boolean
        get() = true

    /**
     * This also returns true for every entry.
     */
    val checkRGPD: Boolean
        get() = true
}
