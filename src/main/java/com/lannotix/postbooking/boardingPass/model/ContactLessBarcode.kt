/*
 * Holds three nullable strings, each defaulting to null, which @Json maps to the JSON keys
 * ImageBase64, PassengerID and URL for the generated Moshi adapter.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContactLessBarcode(
    @Json(name = "ImageBase64")
    val imageBase64: String? = null,
    @Json(name = "PassengerID")
    val passengerID: String? = null,
    @Json(name = "URL")
    val uRL: String? = null
)
