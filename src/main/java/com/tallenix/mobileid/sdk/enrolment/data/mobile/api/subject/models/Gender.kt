package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

/**
 * Enum to describe the possible genders associated with the new user.
 */
enum class Gender {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal().
     */
    MALE, FEMALE, OTHER, UNSPECIFIED
}
