/*
 * Maps the JSON key "__typename" to typename and adds an optional stories field; both default to
 * null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OnboardingComponent(
    @Json(name = "__typename") val typename: String? = null,
    val stories: Stories? = null
)
