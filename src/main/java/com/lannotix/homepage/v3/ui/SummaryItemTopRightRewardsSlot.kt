/*
 * Shows the expanded rewards view for a summary item with points data, only while expandedState is
 * true; tapping it collapses back to the icon.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import colors.inlineRewardsRedColor
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

@Composable
private fun AnimatedVisibilityScope.SummaryItemTopRightRewardsSlot(
	item: WalletSummaryItem,
	expandedState: MutableState<Boolean>
) {
    val points = item.rewardsData?.rewardsPointsData ?: return
    if (!expandedState.value) return

    // A null containerColor falls back to DesignTokens.inlineRewardsRedColor.
    val bgColorLong = item.containerColor
    // A tap only writes false to expandedState; this composable takes no change callback.
    RewardsExtendedView(
        modifier = Modifier.clickable { expandedState.value = false },
        backgroundColor = bgColorLong?.color() ?: DesignTokens.inlineRewardsRedColor,
        rewardsPointsData = points,
        horizontalArrangement = Arrangement.Center
    )
}
