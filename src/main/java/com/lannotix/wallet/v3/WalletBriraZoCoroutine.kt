/*
 * Collects the BriraZo balance stream exposed by HomeFragmentV3.homePageBridge and turns each
 * emitted Resource into the BriraZo summary card of the wallet home screen. Every handled emission
 * builds a new WalletSummaryItem, stores it in the caller's Ref so the caller can read the most
 * recent card, and then writes that same item into _walletCardsUiState. The first entry of the
 * balance list supplies the amount, currency and account tier, while the second entry only feeds
 * the TNPL fields. LOADING, SUCCESS and ERROR each choose a card layout, and any other status
 * leaves both the Ref and the state untouched. The call suspends for as long as collection runs.
 */
package com.lannotix.wallet.v3

import androidx.lifecycle.asFlow
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.UiText
import com.lannotix.homepage.model.ActionWidgetV3DataItem
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.model.BriraZoData
import com.lannotix.homepage.v3.model.BriraZoLinkState
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.homepage.v3.util.HomePageUtils
import com.lannotix.payment.models.AccountTier
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.wallet.R
import com.tallevel.litecore.models.WalletType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import com.lannotix.homepage.R as HomePageR

// Maps each BriraZo balance update to the BriraZo summary card and publishes it to the wallet card state.
internal suspend fun WalletHomeViewModel.collectWalletBriraZo(
    summaryItem: Ref.ObjectRef<WalletSummaryItem?>,
    briraZoActionWidgetItem: ActionWidgetV3DataItem?
) {
    // When homePageBridge or its LiveData is null, the safe calls skip collection entirely and the
    // function returns at once without setting the Ref or the state.
    HomeFragmentV3.homePageBridge?.getBriraZoBalanceLiveData()?.asFlow()?.collectLatest { balance ->
        when (balance.status) {
            Resource.Status.LOADING -> {
                // Null data, an empty list and a null amount on the first entry all give null
                // here, so each of them leads to the linking prompt rather than the loading card.
                val firstBalance = balance.data?.getOrNull(0)?.amount?.amount
                if (firstBalance != null) {
                    // An amount that is already known while a refresh loads keeps the card LINKED
                    // with hasBalanceData true, but this branch sets no value text, title or logo.
                    summaryItem.element = WalletSummaryItem(
                        state = State.LOADING,
                        type = WalletSummaryType.BRIRAZO,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.LINKED,
                            hasBalanceData = true
                        )
                    )
                } else {
                    // Without an amount the card shows the linking prompt. hasBalanceData follows
                    // only whether data is non-null, so an empty list still counts as true.
                    summaryItem.element = WalletSummaryItem(
                        state = State.SUCCESS,
                        type = WalletSummaryType.BRIRAZO,
                        valueText = UiText.StringResource(HomePageR.string.home_page_big_pay_linking_account_value),
                        innerContainerColor = ThemeRegistry.sys.colour.inline_movepay,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.LINKING,
                            hasBalanceData = balance.data != null
                        ),
                        imageLogo = R.drawable.ic_new_wallet_white
                    )
                }
                // update replaces only briraZoSummaryCard through an atomic read-modify-write on
                // the state flow, so card fields written concurrently elsewhere are kept.
                _walletCardsUiState.update {
                    it.copy(
                        briraZoSummaryCard = summaryItem.element
                    )
                }
            }

            Resource.Status.SUCCESS -> {
                // Null data, an empty list or a first entry without a tier all yield a null tier,
                // which isTierFull then treats as not FULL.
                val briraZoAccountTier = balance.data?.getOrNull(0)?.accountTier()
                val isTierFull = briraZoAccountTier == AccountTier.FULL

                // For example, FULL maps to WalletType.FULL, LITE maps to WalletType.LITE, and any
                // other tier, including null, maps to WalletType.NEW.
                val walletType = when (briraZoAccountTier) {
                    AccountTier.FULL -> {
                        WalletType.FULL
                    }

                    AccountTier.LITE -> {
                        WalletType.LITE
                    }

                    else -> {
                        WalletType.NEW
                    }
                }

                // The logo follows the same three-way split as walletType, so a null or
                // unrecognised tier gets the new-wallet icon.
                val titleIcon = when (briraZoAccountTier) {
                    AccountTier.FULL -> {
                        R.drawable.logo_brirazo_white
                    }

                    AccountTier.LITE -> {
                        R.drawable.ic_movepay_white
                    }

                    else -> {
                        R.drawable.ic_new_wallet_white
                    }
                }
                // A non-null first amount means a linked account with figures; without it, the
                // card falls back to the link-account prompt below.
                val firstBalance = balance.data?.getOrNull(0)?.amount?.amount
                if (firstBalance != null) {
                    // Only the FULL tier uses the brirazo colour; LITE, NEW and null tiers use the
                    // movepay colour.
                    val titleBackgroundColor = if (isTierFull) {
                        ThemeRegistry.sys.colour.inline_brirazo
                    } else {
                        ThemeRegistry.sys.colour.inline_movepay
                    }
                    // valueText is whatever HomePageUtils.formatBriraZoAmount returns, wrapped as
                    // a dynamic string, and it becomes null if the formatter returns null; the
                    // currency code is shown as supporting text. The TNPL fields come from the
                    // second list entry, so a one-entry list passes a null account status to both
                    // HomeFragmentV3 helpers.
                    summaryItem.element = WalletSummaryItem(
                        state = State.SUCCESS,
                        type = WalletSummaryType.BRIRAZO,
                        title = UiText.StringResource(R.string.wallet_balance),
                        imageLogo = titleIcon,
                        supportingText = balance.data?.getOrNull(0)?.amount?.currency?.let {
                            UiText.DynamicString(it)
                        },
                        valueText = HomePageUtils.formatBriraZoAmount(
                            balance.data?.getOrNull(0)?.amount?.amount
                        )?.let {
                            UiText.DynamicString(
                                it
                            )
                        },
                        innerContainerColor = titleBackgroundColor,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.LINKED,
                            hasBalanceData = true,
                            walletType = walletType,
                            walletRedirectURL = "exampleapp://wallet.example?screen=briraZoWallet",
                            walletID = getPreferenceHelper().walletId,
                            isTNPLEnabled = HomeFragmentV3.isTNPLEnabled(balance.data?.getOrNull(1)?.accountStatus),
                            tnpl = HomeFragmentV3.getTNPLData(balance.data?.getOrNull(1)?.accountStatus),
                        ),
                        button = briraZoActionWidgetItem?.data
                    )
                } else {
                    // Here the account counts as NOT_LINKED. The title is set only when the action
                    // widget's headline is non-empty and is null otherwise, and hasBalanceData
                    // stays true for an empty list because only non-null data is checked.
                    summaryItem.element = WalletSummaryItem(
                        state = State.SUCCESS,
                        type = WalletSummaryType.BRIRAZO,
                        valueText = UiText.StringResource(HomePageR.string.home_page_big_pay_link_account_value),
                        imageLogo = titleIcon,
                        title = if (briraZoActionWidgetItem?.heading?.headline?.isNotEmpty() == true) UiText.DynamicString(
                            briraZoActionWidgetItem.heading?.headline.orEmpty()
                        ) else null,
                        innerContainerColor = if (isTierFull) ThemeRegistry.sys.colour.inline_brirazo
                        else ThemeRegistry.sys.colour.inline_movepay,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.NOT_LINKED,
                            hasBalanceData = balance.data != null,
                            walletType = walletType,
                            walletRedirectURL = "exampleapp://wallet.example?screen=briraZoWallet",
                            walletID = getPreferenceHelper().walletId
                        )
                    )
                }
                // Publishes the SUCCESS card the same way as the loading branch.
                _walletCardsUiState.update {
                    it.copy(
                        briraZoSummaryCard = summaryItem.element
                    )
                }
            }

            Resource.Status.ERROR -> {
                // Only this exact message produces an ERROR card with no briraZoData; a null
                // message or any other message is shown as an unlinked account instead.
                if (balance.message == "FETCH_BIG_PAY_BALANCE_FAILED") {
                    summaryItem.element = WalletSummaryItem(
                        state = State.ERROR,
                        type = WalletSummaryType.BRIRAZO,
                        errorMessage = UiText.StringResource(HomePageR.string.home_page_summary_card_generic_error),
                        innerContainerColor = ThemeRegistry.sys.colour.inline_movepay,
                        imageLogo = R.drawable.ic_new_wallet_white,
                        briraZoData = null
                    )
                } else {
                    // Unlike the SUCCESS fallback, this card sets no walletType or title, and it
                    // always uses the new-wallet icon and the movepay colour.
                    summaryItem.element = WalletSummaryItem(
                        state = State.SUCCESS,
                        type = WalletSummaryType.BRIRAZO,
                        valueText = UiText.StringResource(HomePageR.string.home_page_big_pay_link_account_value),
                        imageLogo = R.drawable.ic_new_wallet_white,
                        innerContainerColor = ThemeRegistry.sys.colour.inline_movepay,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.NOT_LINKED,
                            hasBalanceData = balance.data != null,
                            walletRedirectURL = "exampleapp://wallet.example?screen=briraZoWallet",
                            walletID = getPreferenceHelper().walletId
                        )
                    )
                }
                // Both error layouts are published with the same copy as the other branches.
                _walletCardsUiState.update {
                    it.copy(
                        briraZoSummaryCard = summaryItem.element
                    )
                }
            }

            else -> {}
        }
    }
}
