/*
 * Enumerates three origins: DOCUMENT, CAPTURED and ENROLLMENT.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

enum class Source {
    DOCUMENT,
    CAPTURED,
    ENROLLMENT,
}
