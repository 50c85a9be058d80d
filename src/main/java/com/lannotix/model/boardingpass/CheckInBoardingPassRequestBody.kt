/*
 * Request body for fetching a check-in boarding pass, serialized by a Moshi-generated adapter;
 * `contactless` is a string defaulting to "true", not a boolean.
 */
package com.lannotix.model.boardingpass

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CheckInBoardingPassRequestBody(
    @Json(name = "pnr")
    val pnr: String,
    @Json(name = "journeyType")
    val journeyType : String,
    @Json(name = "lastName")
    val lastName : String,
    @Json(name = "passengerNumber")
    val passengerNumber: String,
    @Json(name = "contactless")
    val contactless: String = "true"

    )
