/*
 * Bundles what an episode page shows: a banner card, the episode list, the more-info and
 * reading-page models, and flags for liked state and the read guide, both false unless set.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.lannotix.phoenix.pages.GalmeRoEpisodeReadPageView
import com.lannotix.phoenix.pages.GalmeRoMoreInfoView
import com.lannotix.phoenix.widgets.EpisodeView
import com.lannotix.phoenix.widgets.ProductCardItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EpisodeViewData(
    val banner: ProductCardItem? = null,
    val episodes: List<EpisodeView.Model>? = null,
    val isLiked: Boolean = false,
    val moreInfo: GalmeRoMoreInfoView.Model? = null,
    val episodeReadData: GalmeRoEpisodeReadPageView.Model? = null,
    val showReadGuide: Boolean = false
)
