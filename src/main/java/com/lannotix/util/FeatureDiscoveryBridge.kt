/*
 * Opens a feature discovery item's target URL through a newly configured deep link router.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment

import com.lannotix.featurediscovery.FeatureDiscoveryFragment

class FeatureDiscoveryBridge:FeatureDiscoveryFragment.Bridge {
    override fun openRedirectionUrl(fragment: Fragment, groupChannelUrl: String){
        // The third argument is a single space, not an empty string. fragment.context is null when
        // the fragment is detached, and that null is passed to route.
        DeepLinkRouter().setUpRouter().route(fragment.context,groupChannelUrl," ")
    }
}
