/*
 * Holds the check-in request parameters that CheckInPWAParamsRequestJsonAdapter reads and writes,
 * one property per JSON key of the same name. Every property is mutable and defaults to null,
 * except selectedJourneyIndex, which defaults to 0, and hasInitiatedEnrolment, which is non-null
 * and defaults to false.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.lannotix.postbooking.bounce.model.MobileDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CheckInPWAParamsRequest(
        @Json(name = "refreshToken") var refreshToken: String? = null,
        @Json(name = "userId") var userId: String? = null,
        @Json(name = "checkinWithFaces") var checkinWithFaces: Boolean? = null,
        @Json(name = "passportScanner") var passportScanner: Boolean? = null,
        @Json(name = "mobileDetails") var mobileDetails: MobileDetails? = null,
        @Json(name = "selectedJourneyIndex") var selectedJourneyIndex: Int? = 0,
        @Json(name = "hasInitiatedEnrolment") var hasInitiatedEnrolment: Boolean = false,
        @Json(name = "enrolFaces") var enrolFaces: CheckFacesAttempts? = null,
        @Json(name = "emailOfActor") var emailOfActor: String? = null,
        @Json(name = "autoCheckinEnabled") var autoCheckinEnabled: Boolean? = null,
        @Json(name = "autoCheckinEnabledOn") var autoCheckinEnabledOn: String? = null

)
