package com.lannotix.phoenix.adapter

import com.lannotix.phoenix.models.Group

/**
 * Listener for item clicks in [FeatureDiscoveryAdapter].
 */
interface FeatureGroupAdapterListener {

    /**
     * Called when an item is clicked.
     */
    fun onItemClicked(group: Group?)
}
