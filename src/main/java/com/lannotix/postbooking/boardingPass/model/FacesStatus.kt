/*
 * Holds an optional status and passenger ID, both null by default, bound to the JSON keys Status
 * and PassengerID.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FacesStatus(
    @Json(name = "Status") val status: String? = null,
    @Json(name = "PassengerID") val passengerID: String? = null
)
