package com.lannotix.homepage.v3.ui

import androidx.compose.runtime.MutableState

import com.lannotix.homepage.v3.HomeFragmentV3

import kotlinx.coroutines.delay

/**
 * Null flags count as false. With both true, the rewards highlight runs from 2 s to 3 s, the
 * BriraZo highlight from 7 s to 8 s, and briraZoVisible is set at 9 s.
 */
internal suspend fun animateWalletSummaryCard(
    showRewards: Boolean?,
    rewardsVisible: MutableState<Boolean>,
    showBriraZo: Boolean?,
    briraZoVisible: MutableState<Boolean>,
) {
    if (showRewards == true) {
        delay(2000L)
        rewardsVisible.value = true
        delay(1000L)
        rewardsVisible.value = false
        HomeFragmentV3.animateRewardsTier = false
    }
    if (showBriraZo != true) {
        return
    }
    delay(4000L)
    // The same highlight state is reused for the BriraZo tier
    rewardsVisible.value = true
    delay(1000L)
    rewardsVisible.value = false
    HomeFragmentV3.animateBriraZoTier = false
    delay(1000L)
    briraZoVisible.value = true
}
