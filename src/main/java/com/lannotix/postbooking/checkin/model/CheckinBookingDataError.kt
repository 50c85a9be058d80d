/*
 * Pairs optional error text and a numeric code with optional booking data; every property defaults
 * to null.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CheckinBookingDataError(
    var error:String? = null,
    var errorCode:Int? = null,
    var bookingDataByPnr: CheckinBookingData? = null,
)
