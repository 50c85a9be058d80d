/*
 * Holds a record locator, a last name and an isUpdationRequired flag kept as a string, each
 * nullable, under JSON keys of the same names.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CheckInBookingValidationRequest(
    @Json(name = "recordLocator")
    var recordLocator: String? = null,
    @Json(name = "lastName")
    var lastName: String? = null,
    @Json(name = "isUpdationRequired")
    var isUpdationRequired: String? = null
)
