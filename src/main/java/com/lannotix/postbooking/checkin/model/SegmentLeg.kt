/*
 * Holds four optional time strings for one leg, each null by default, mapped to the upper-case
 * ETA/ETD keys for both Moshi and Gson, and to sta/std for Moshi.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SegmentLeg(
    @Json(name = "ETA")  @SerializedName("ETA") val eta: String? = null,
    @Json(name = "ETD")  @SerializedName("ETD") val etd: String? = null,
    @Json(name = "sta")
    val sta: String? = null,
    @Json(name = "std")
    val std: String? = null
)
