package com.tallenix.mobileid.sdk.enrolment.presentation.common.router

/**
 * The animation an SDK screen runs when it opens (ACTIVITY_ENTER) or closes (ACTIVITY_EXIT).
 */
enum class Transition {
    ACTIVITY_ENTER,
    ACTIVITY_EXIT,
}
