/*
 * Lists the assigned-sex values that a subject can carry, including an unspecified case.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.models

enum class AssignedSex {
    MALE,
    FEMALE,
    OTHER,
    UNSPECIFIED
}
