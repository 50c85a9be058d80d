/*
 * Four fixed values, NONE, ALL, CANDIDATE and REFERENCE; no behaviour is attached to them here.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models

enum class TemplateOption {
    NONE, ALL, CANDIDATE, REFERENCE
}
