/*
 * Sets the wallet's reward summary card to loading, then asks the home repository to refresh the
 * account's member tier using the widget heading's deeplink. If that fails, the card switches to
 * an error state. Both updates apply only while the account has no cached member tier, so here
 * cached tier data is never replaced by a loading or error card.
 */
package com.lannotix.wallet.v3

import com.lannotix.core.utils.UiText
import com.lannotix.homepage.model.ActionWidgetV3DataItem
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.wallet.R
import com.lannotix.wallet.data.WalletCardUIState
import kotlinx.coroutines.flow.update

/**
 *  Purpose -  Set Reward point details in wallet summary
 */
internal suspend fun setWalletSummaryRewardPoints(
    widgetItem: ActionWidgetV3DataItem,
    viewModel: WalletHomeViewModel
) {

    try {
        val rewardPromotionDeeplink = widgetItem.heading?.deeplink
        val account = viewModel.homeRepository.value.getAccount()
        // Only show the loading card when no cached member tier is available
        if (account?.memberTier?.cached != true) {
            viewModel._walletCardsUiState.update {
                it.copy(
                    rewardSummaryItem = WalletSummaryItem(
                        State.LOADING,
                        WalletSummaryType.REWARDS
                    )
                )
            }
        }
        // Runs whether or not a cached tier exists. The deeplink is null when the heading or its
        // deeplink is absent.
        viewModel.homeRepository.value.updateAccountMemberTier(rewardPromotionDeeplink)
    } catch (e: Exception) {
        // The account is read again so that the check reflects its state after the failed call.
        val account = viewModel.homeRepository.value.getAccount()
        if (account?.memberTier?.cached != true) {
            viewModel._walletCardsUiState.update {
                // This copies the existing item, so if no reward summary item is set yet, it stays
                // null and no error card appears.
                it.copy(
                    rewardSummaryItem = it.rewardSummaryItem?.copy(
                        state = State.ERROR,
                        type = WalletSummaryType.REWARDS,
                        imageLogo = R.drawable.logo_rewards_white,
                        errorMessage = UiText.StringResource(R.string.home_page_summary_card_generic_error)
                    )
                )
            }
        }
    }

}
