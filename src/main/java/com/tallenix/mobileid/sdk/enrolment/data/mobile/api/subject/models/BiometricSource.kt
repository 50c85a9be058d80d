/*
 * The origins a biometric can have; each name also ends its storage path.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

enum class BiometricSource {
    DOCUMENT,
    CAPTURED,
    ENROLLMENT,
}
