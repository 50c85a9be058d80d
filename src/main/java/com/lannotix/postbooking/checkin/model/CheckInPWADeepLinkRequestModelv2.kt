/*
 * Holds a check-in deep-link request that Moshi reads and writes through a generated adapter and
 * that Android can pass around as a Parcelable.
 */
package com.lannotix.postbooking.checkin.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import org.json.JSONObject

/**
 * Only pnr and lastname lack defaults; the rest may be omitted from input.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class CheckInPWADeepLinkRequestModelv2(
    var cultureCode: String? = null,
    var depart: String? = null,
    var currency: String? = null,
    var pnr: String,
    var lastname: String,
    var isPassportScanner: Boolean = false,
    var facesCountry: String? = null,
    var bookingdata: @RawValue JSONObject? = null,
    var params: CheckInPWADeepLinkParamModel? = null,
    var checkinBookingData: @RawValue CheckinBookingData? = null,
    var isFaces: Boolean = false
) : Parcelable
