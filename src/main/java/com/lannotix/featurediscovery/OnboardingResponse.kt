/*
 * Root of the onboarding JSON, with an adapter generated by Moshi.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OnboardingResponse(
    val data: OnboardingData
)
