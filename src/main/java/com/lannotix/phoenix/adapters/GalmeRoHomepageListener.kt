/*
 * Callbacks a homepage host implements: inherited carousel and pager events, plus rendering an ad
 * into a container.
 */
package com.lannotix.phoenix.adapters

import android.view.ViewGroup
import com.lannotix.phoenix.pages.Ads
import com.lannotix.phoenix.widgets.CarouselsViewPagerAdapterListener

interface GalmeRoHomepageListener : CardsCarouselViewListener, CarouselsViewPagerAdapterListener {
    fun renderAds(parent: ViewGroup, item: Ads?)
}
