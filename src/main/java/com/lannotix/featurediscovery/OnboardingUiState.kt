/*
 * Pairs a screen State with an optional OnboardingResponse, null by default.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.lannotix.homepage.v3.model.State

@Keep
data class OnboardingUiState(
    val state: State,
    val onboardingResponse: OnboardingResponse? = null
)
