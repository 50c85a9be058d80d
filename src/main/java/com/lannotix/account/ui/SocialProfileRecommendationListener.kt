/*
 * Handles taps on recommendation tiles. Item and main-label taps open the tile's redirect URL in
 * the web-view bridge, titled from the tile. Positioned item taps report "post" to the callback,
 * and main-label taps report "category" after opening the page.
 */
package com.lannotix.account.ui

import android.content.Context
import com.lannotix.account.R
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.phoenix.adapters.TileCardAdapterListener
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.widgets.TileCardView

class SocialProfileRecommendationListener(
    private val context: Context,
    private val onRecommendationClicked: (
        tileCardData: TileCardData,
        position: Int,
        type: String
    ) -> Unit
) : TileCardAdapterListener {

    override fun onItemClicked(tileCardData: TileCardData) {
        // PRIMARY tiles take the title from primaryDetail and all other types from mainDetail. A
        // missing title falls back to the social_profile_recommended string.
        val value = if (tileCardData.type == TileCardView.ViewType.PRIMARY)
            tileCardData.primaryDetail?.title
        else
            tileCardData.mainDetail?.title

        val title = value ?: context.getString(R.string.social_profile_recommended)

        // The safe call skips opening when no bridge is set. A missing redirect URL is passed as
        // an empty string.
        CoreWebViewFragment.webViewModulesBridge?.open(
            context,
            tileCardData.redirectUrl ?: "",
            title
        )
    }

    override fun onItemClickedWithPosition(tileCardData: TileCardData, position: Int) {
        super.onItemClickedWithPosition(tileCardData, position)
        // This path only reports the click with type "post" and opens no web view itself.
        onRecommendationClicked(tileCardData, position, "post")
    }

    override fun onMainLabelClicked(tileCardData: TileCardData, position: Int) {
        super.onMainLabelClicked(tileCardData, position)
        val value = if (tileCardData.type == TileCardView.ViewType.PRIMARY)
            tileCardData.primaryDetail?.title
        else
            tileCardData.mainDetail?.title

        val title = value ?: context.getString(R.string.social_profile_recommended)

        CoreWebViewFragment.webViewModulesBridge?.open(
            context,
            tileCardData.redirectUrl ?: "",
            title
        )
        // The callback runs after the open call, and only this path reports the type "category".
        onRecommendationClicked(tileCardData, position, "category")
    }
}
