/*
 * Shows the collapsed rewards icon for a summary item and turns a tap into expansion, handing off
 * to SummaryItemTopRightRewardsSlot, which draws only while expanded.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lannotix.homepage.v3.model.WalletSummaryItem

@Composable
private fun AnimatedVisibilityScope.SummaryItemTopRightRewardsIcon(
	item: WalletSummaryItem,
	expandedState: MutableState<Boolean>,
	onExpandedChange: (Boolean) -> Unit,
	iconColor: Color
) {
    val points = item.rewardsData?.rewardsPointsData ?: return
    // Once expanded, the icon gives way to the slot view.
    if (expandedState.value) return

    RewardsDataIconView(
        modifier = Modifier.clickable {
            // The state is written before the callback, so onExpandedChange already sees
            // expandedState as true.
            expandedState.value = true
            onExpandedChange(true)
        },
        rewardsPointsData = points,
        iconColor = iconColor
    )
}
