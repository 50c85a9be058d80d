/*
 * Holds one passenger's check-in details read from JSON. Every field is optional and null by
 * default, and a nested passenger of the same type can sit under the infant key.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PassengerX(
    @Json(name = "dob")
    val dob: String? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "passengerNumber")
    val passengerNumber: String? = null,
    @Json(name = "infant")
    val infant: PassengerX? = null
)
