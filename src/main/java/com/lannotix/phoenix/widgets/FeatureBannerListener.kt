package com.lannotix.phoenix.widgets

import com.lannotix.phoenix.models.FeatureDiscovery

/**
 * Interface to handle click events inside a FeatureDiscoveryBannerView
 *
 */
interface FeatureBannerListener {

    /**
     * Callback when Redirection Link is clicked
     *
     * @param featureDiscovery data class from which Redirection Link text is displayed.
     */
    fun onRedirectionTextClick(featureDiscovery: FeatureDiscovery)
}
