/*
 * Holds the optional details object read from the JSON key nrs_v3, defaulting to null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OnboardingData(
    @Json(name = "nrs_v3") val nrs: OnboardingDetails? = null
)
