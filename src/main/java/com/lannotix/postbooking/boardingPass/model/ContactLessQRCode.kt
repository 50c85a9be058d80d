/*
 * Holds three optional strings, each null by default, under the JSON keys ImageBase64, PassengerID
 * and URL, with a Moshi-generated adapter.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContactLessQRCode(
    @Json(name = "ImageBase64") val imageBase64: String? = null,
    @Json(name = "PassengerID") val passengerID: String? = null,
    @Json(name = "URL") val uRL: String? = null
)
