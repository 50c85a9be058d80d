/*
 * Holds a passenger ID and URL read from the JSON keys PassengerID and URL; both may be absent.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BoardingPassPdfUrl(
    @Json(name = "PassengerID")
    val passengerID: String? = null,
    @Json(name = "URL")
    val uRL: String? = null
)
