/*
 * Wraps an optional list of onboarding components, null when the JSON omits it.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OnboardingDetails(
    val components: List<OnboardingComponent>? = null
)
