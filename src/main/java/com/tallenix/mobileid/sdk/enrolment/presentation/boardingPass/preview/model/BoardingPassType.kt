package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.model

/**
 * The feature that opened the boarding pass preview; it travels in the route by name.
 */
enum class BoardingPassType {
    SCAN,
    PARSE
}
