/*
 * Carries a set of optional request fields as a mutable serializable data class; every property
 * has a default, so an instance can be built empty and decoded with keys missing.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * When their keys are absent, selectedJourneyIndex decodes to 0 rather than null, and the
 * non-nullable hasInitiatedEnrolment decodes to false.
 */
@Serializable
data class CheckInPWAParamsRequest(
  var refreshToken: String? = null,
  var userId: String? = null,
  var checkinWithFaces: Boolean? = null,
  var passportScanner: Boolean? = null,
  var mobileDetails: MobileDetails? = null,
  var selectedJourneyIndex: Int? = 0,
  var hasInitiatedEnrolment: Boolean = false,
  var enrolFaces: CheckFacesAttempts? = null,
  var emailOfActor: String? = null,
) {

}
