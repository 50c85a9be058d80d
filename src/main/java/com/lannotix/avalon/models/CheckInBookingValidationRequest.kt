/*
 * Carries a check-in booking validation's record locator, last name and update flag, each null
 * unless given.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable

data class CheckInBookingValidationRequest (
    var recordLocator: String? = null,
    var lastName: String? = null,
    var isUpdationRequired: String? = null,
)
