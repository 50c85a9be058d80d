/*
 * Holds a pass price as a string value and currency plus an integer bigPoints, with empty-string
 * and zero defaults.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PassAmount(
    @Json(name = "value")
    val value: String = "",
    @Json(name = "currency")
    val currency: String = "",
    @Json(name = "big_points")
    val bigPoints: Int = 0,
)
