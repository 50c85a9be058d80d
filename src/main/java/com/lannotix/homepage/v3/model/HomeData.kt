package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import kotlinx.collections.immutable.ImmutableList

/**
 * This is a primary data class for the home page.
 *
 * HomeData does hold nullable values, so HomePageState.Success alone does not mean every field is present.
 */
@Keep
data class HomeData(
    val state: HomePageState,
    val items: List<String>? = null,

    val products: List<ProductTile?>? = null,

    val header: HeaderData? = null,

    val hasNotification: Boolean? = null,

    val shouldShowHeaderSearchIcon: Boolean? = null,

    val notificationBanner: NotificationBannerData? = null,

    val recommendationTabs: ImmutableList<RecommendationFocus?>? = null,
)
