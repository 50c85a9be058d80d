/*
 * Pairs the main page state with optional vertical, services-grid and recommendation sections.
 * Each section defaults to null, so a value can be built from the state alone.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.lannotix.chat.models.GridItemDataResponse
import com.lannotix.chat.models.ItemAvatarHeaderSubTextDataResponse
import com.lannotix.chat.models.LandingPageRecommendationData

@Keep
data class MainPageV2Data(
    val state: MainPageState,
    val verticalItems: ItemAvatarHeaderSubTextDataResponse? = null,
    val servicesItems: GridItemDataResponse? = null,
    val recommendationItems: LandingPageRecommendationData? = null
)
