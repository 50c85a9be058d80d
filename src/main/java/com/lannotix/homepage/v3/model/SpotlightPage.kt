/*
 * Describes one spotlight page by id and type, carrying optional wallet summary, trip or upcoming
 * order content.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.homepage.v3.ui.SpotlightPages

/**
 * Only id and type are required; the four content fields default to null.
 */
@Keep
data class SpotlightPage(
    val id: String,
    val type: SpotlightPages,
    val rewardSummaryItem: WalletSummaryItem? = null,
    val briraZoSummaryItem: WalletSummaryItem? = null,
    val tripItem: TripItem? = null,
    val upcomingOrderUiState: UpcomingOrderUiState? = null
)
