/*
 * Picks the first module of each banner type and passes its ad data to the fragment listener;
 * either value may be null, and nothing happens without a listener.
 */
package com.lannotix.home.view

import com.lannotix.homepage.model.Module

internal suspend fun loadAds(
    modules: List<Module>,
    fragment: HomeFragmentV2
) {
    val topAds = modules
        .firstOrNull {
            it.type == "primeAdsBannerTop"
        }
        ?.data
        ?.primeAdsBannerTop

    val bottomAds = modules
        .firstOrNull {
            it.type == "primeAdsBanner"
        }
        ?.data
        ?.primeAdsBannerTop

    fragment.listener?.loadAds(topAds, bottomAds)
}
