/*
 * Builds the rewards summary card from the repository's account flow. The view model extension
 * passes its goal tracker flag and its own updateRewardSummaryCard method to the repository
 * extension, which collects the account flow with collectLatest. For each account that has a
 * cached member tier, it picks the flight tier, maps the overall tier to a card style and bundles
 * the tier progress and goal tracker data. It then hands one WalletSummaryItem to the callback. A
 * missing account, a missing tier or an uncached tier produces no item.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.utils.UiText
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.homepage.v3.model.RewardsData
import com.lannotix.homepage.v3.model.RewardsGoalTrackerData
import com.lannotix.homepage.v3.model.RewardsPointsData
import com.lannotix.homepage.v3.model.RewardsTierType
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.homepage.v3.util.HomePageUtils
import kotlinx.coroutines.flow.collectLatest

/**
 * Every card built from the account flow goes straight to this view model's
 * updateRewardSummaryCard.
 */
internal suspend fun HomePageViewModel.observeAccountFlow() =
        homeRepository.observeRewardSummaryItem(rewardsGoalTrackerEnabled, this::updateRewardSummaryCard)

/** The rewards card of the stored account's member tier and points, for the home page and the wallet. */
internal suspend fun HomeRepository.observeRewardSummaryItem(
        rewardsGoalTrackerEnabled: Boolean, updateRewardSummaryCard: (WalletSummaryItem) -> Unit) =
        getAccountFlow().collectLatest { account ->
            val memberTier = account?.memberTier
            // The callback is not called for this emission when there is no account or member
            // tier, or when the tier's cached flag is false or null.
            if (account == null || memberTier == null || memberTier.cached != true) return@collectLatest
            val rewardsGoalPoints = account.rewardsGoalPoints

            // Only the first tier whose groupType is "FLIGHT" feeds the progress fields. If none
            // matches, every progress field below is null.
            val currentTier = memberTier.membershipTiers?.tiers?.firstOrNull { it.groupType == "FLIGHT" }

            val overallCurrentTier = memberTier.membershipTiers?.overallTier
            // Null points stay null here and count as zero when the card variant is chosen below.
            val rewardPoints = memberTier.points?.toInt()
            // The overall tier is lowercased before it is compared with each entry's tier value. A
            // null or unmatched tier falls back to RED.
            val rewardsTierType = RewardsTierType.entries.firstOrNull {
                it.tier == overallCurrentTier?.lowercase()
            } ?: RewardsTierType.RED

            // The goal tracker is enabled only when rewardsGoalTrackerEnabled is true and the
            // goal points data is cached.
            val goalTrackerEnabled =
                rewardsGoalTrackerEnabled && account.rewardsGoalPoints.cached == true

            /**
             * obtain required data model values
             */
            val nextTier = currentTier?.nextTier
            // The progress fields all come from the flight tier, while currency and amount come
            // from the member tier itself.
            val tierOrder = currentTier?.tierOrder
            val totalSector = currentTier?.totalSector
            val nextTierMinSector = currentTier?.nextTierMinSector
            val nextTierRequiredSector = currentTier?.nextTierRequiredSector
            val currency = memberTier.currency
            val amount = memberTier.amount

            val rewardsPointsData = RewardsPointsData(
                nextTier = nextTier,
                tierOrder = tierOrder,
                totalSector = totalSector,
                nextTierMinSector = nextTierMinSector,
                nextTierRequiredSector = nextTierRequiredSector,
                currency = currency,
                amount = amount
            )

            val primaryText = rewardsGoalPoints.primaryText
            val secondaryText = rewardsGoalPoints.secondaryText
            val points = rewardsGoalPoints.points
            val destination = rewardsGoalPoints.destination
            val url = rewardsGoalPoints.url

            // This data is built even when the goal tracker is off. The goalTrackerEnabled flag
            // travels next to it on the item.
            val rewardsGoalTrackerData = RewardsGoalTrackerData(
                trackerPoints = points,
                primaryText = primaryText,
                secondaryText = secondaryText,
                url = url,
                destination = destination
            )

            val combinedRewardsData = RewardsData(rewardsPointsData, rewardsGoalTrackerData)

            // Positive points pick the points card with a formatted value, so 1500 takes this
            // branch. Zero, negative or null points pick the start earning card below.
            val rewardsItem = if ((rewardPoints ?: 0) > 0) {
                WalletSummaryItem(
                    state = State.SUCCESS,
                    type = WalletSummaryType.REWARDS,
                    imageLogo = com.lannotix.homepage.R.drawable.logo_rewards_white,
                    imageIcon = rewardsTierType.icon,
                    title = UiText.StringResource(com.lannotix.homepage.R.string.homepage_rewards_summary_item_text_points_value),
                    valueText = UiText.DynamicString(HomePageUtils.getFormattedRewardPointsValue(rewardPoints)),
                    containerColor = rewardsTierType.backgroundColor,
                    rewardsTier = rewardsTierType,
                    deepLink = memberTier.deeplink,
                    imageIconTinted = rewardsTierType.iconTinted,
                    rewardsData = combinedRewardsData,
                    isRewardsGoalTrackerEnabled = goalTrackerEnabled
                )
            } else {
                // This variant leaves valueText unset and uses the start earning title. It keeps
                // the same tier styling, deep link and rewards data as the points card.
                WalletSummaryItem(
                    state = State.SUCCESS,
                    type = WalletSummaryType.REWARDS,
                    imageLogo = com.lannotix.homepage.R.drawable.logo_rewards_white,
                    imageIcon = rewardsTierType.icon,
                    title = UiText.StringResource(com.lannotix.homepage.R.string.homepage_rewards_summary_item_text_start_earning_value),
                    containerColor = rewardsTierType.backgroundColor,
                    rewardsTier = rewardsTierType,
                    deepLink = memberTier.deeplink,
                    imageIconTinted = rewardsTierType.iconTinted,
                    rewardsData = combinedRewardsData,
                    isRewardsGoalTrackerEnabled = goalTrackerEnabled
                )
            }
            // Exactly one item is sent for each account emission that passes the check at the top.
            updateRewardSummaryCard(rewardsItem)
        }
