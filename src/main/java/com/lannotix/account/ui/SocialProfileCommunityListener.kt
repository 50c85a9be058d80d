/*
 * Adapts tile-card clicks from the communities list into one callback that takes the tapped tile
 * and its position. A click that has no position reports null, and a tap on a tile's main label
 * adds nothing beyond the base listener.
 */
package com.lannotix.account.ui

import com.lannotix.phoenix.adapters.TileCardAdapterListener
import com.lannotix.phoenix.models.TileCardData

class SocialProfileCommunityListener(private val onCommunityClicked: (
    tileCardData: TileCardData, position: Int?
) -> Unit) : TileCardAdapterListener {

    override fun onItemClicked(tileCardData: TileCardData) {
        // The position-less variant passes null, so the callback has to accept a missing position.
        onCommunityClicked.invoke(tileCardData, null)
    }

    override fun onItemClickedWithPosition(tileCardData: TileCardData, position: Int) {
        super.onItemClickedWithPosition(tileCardData, position)
        onCommunityClicked(tileCardData, position)
    }

    /**
     * The callback is not invoked here, so main-label taps on community tiles never reach the
     * page.
     */
    override fun onMainLabelClicked(tileCardData: TileCardData, position: Int) {
        super.onMainLabelClicked(tileCardData, position)
    }
}
