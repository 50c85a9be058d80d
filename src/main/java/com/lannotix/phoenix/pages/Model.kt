package com.lannotix.phoenix.pages

import com.lannotix.phoenix.models.CarouselsData
import com.lannotix.phoenix.widgets.CardsCarouselView

/**
 * One row of the Red Toons homepage feed (GalmeRoHomepageView): a banner carousel, a carousel of
 * comic cards or an ad slot, as [type] says; the adapter reads only the data of that type.
 */
data class Model(
    val id: String? = null,
    val type: Type? = null,
    val bannerData: List<CarouselsData>? = null,
    val listData: CardsCarouselView.Model? = null,
    val adsData: Ads? = null
) {
    enum class Type { BANNER, LIST, ADS }
}
