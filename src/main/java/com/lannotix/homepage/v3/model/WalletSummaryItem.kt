/*
 * Holds what one wallet summary entry displays, grouped under a State and a WalletSummaryType.
 * Apart from those two, every field has a default: most are null, and isRewardsGoalTrackerEnabled
 * is false. Each caller therefore fills in only what its entry shows, and the data-class copy can
 * change single fields.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.core.utils.UiText
import com.lannotix.homepage.model.ActionWidgetV3DataItemButton
import com.lannotix.phoenix.models.Colour

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
data class WalletSummaryItem(
    val state: State,
    val type: WalletSummaryType,
    val imageLogo: Int? = null,
    val imageIcon: Int? = null,
    val title: UiText? = null,
    val valueText: UiText? = null,
    val supportingText: UiText? = null,
    val innerContainerColor: Colour? = null,
    val containerColor: Colour? = null,
    val errorMessage: UiText? = null,
    val showSpinner: Boolean? = null,
    val rewardsTier: RewardsTierType? = null,
    val briraZoData: BriraZoData? = null,
    val deepLink: String? = null,
    val button: List<ActionWidgetV3DataItemButton>? = null,
    val pointsText: UiText? = null,
    val shouldShowErrorDialog: Boolean? = null,
    val rewardsData: RewardsData? = null,
    val displayExtendedCustomView: Boolean? = null,
    val hasExpandableAnimation: Boolean? = null,
    val imageIconTinted: Int? = null,
    val isRewardsGoalTrackerEnabled: Boolean = false
)
