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
    // collectLatest cancels mapping of an older update when a newer one arrives, so only the
    // latest balance reaches the card. If the bridge or its LiveData is null, nothing is collected
    // and the function returns at once.
    HomeFragmentV3.homePageBridge?.briraZoBalanceLiveData?.asFlow()?.collectLatest { balance ->
        when (balance.status) {
            Resource.Status.LOADING -> {
                // Only the amount of the first entry decides whether the account already counts as
                // linked; the list may be null or empty.
                val firstBalance = balance.data?.getOrNull(0)?.amount?.amount
                // With an amount already known, a reload keeps the card in the linked state and
                // shows it as loading.
                if (firstBalance != null) {
                    summaryItem.element = WalletSummaryItem(
                        state = State.LOADING,
                        itemType = WalletSummaryType.BRIRAZO,
                        briraZoData = BriraZoData(
                            briraZoLinkedState = BriraZoLinkState.LINKED,
                            isBriraZoLinked = true
                        )
                    )
                } else {
                    // Without an amount the card shows the linking prompt. isBriraZoLinked follows
                    // only whether data is non-null, so an empty list still counts as true.
                    summaryItem.element = WalletSummaryItem(
                        state = State.SUCCESS,
                        itemType = WalletSummaryType.BRIRAZO,
                        isBNPLEnabled = true,
                        value = UiText.StringResource(HomePageR.string.home_page_big_pay_linking_account_value),
                        valueTextColor = ThemeRegistry.sys.colour.inline_movepay,
                        briraZoData = BriraZoData(
                            briraZoLinkedState = BriraZoLinkState.LINKING,
                            isBriraZoLinked = balance.data != null
                        ),
                        titleIcon = R.drawable.ic_new_wallet_white
                    )
                }
                // Every handled status publishes the card; summaryItem also keeps the latest card
                // for the caller.
                walletCardsMutableState.update {
                    it.copy(
                        briraZoSummaryItem = summaryItem.element
                    )
                }
            }

            Resource.Status.SUCCESS -> {
                // The tier of the first entry drives the entry point, icon and colour; a null tier
                // falls to the NEW wallet type.
                val briraZoAccountTier = balance.data?.getOrNull(0)?.accountTier()
                val isTierFull = briraZoAccountTier == AccountTier.FULL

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
                // A linked balance card needs an amount; a known tier with no amount still gets
                // the link prompt below.
                val firstBalance = balance.data?.getOrNull(0)?.amount?.amount
                if (firstBalance != null) {
                    // Only the FULL tier uses the brirazo colour; LITE, NEW and null tiers use the
                    // movepay colour.
                    val titleBackgroundColor = if (isTierFull) {
                        ThemeRegistry.sys.colour.inline_brirazo
                    } else {
                        ThemeRegistry.sys.colour.inline_movepay
                    }
                    // The status of the second entry feeds the apply-later flags; with no second
                    // entry both calls get null.
                    summaryItem.element = WalletSummaryItem(
                        state = State.SUCCESS,
                        itemType = WalletSummaryType.BRIRAZO,
                        title = UiText.StringResource(R.string.wallet_balance),
                        titleIcon = titleIcon,
                        secondaryValue = balance.data?.getOrNull(0)?.amount?.currency?.let {
                            UiText.DynamicString(it)
                        },
                        value = HomePageUtils.formatBriraZoAmount(
                            balance.data?.getOrNull(0)?.amount?.amount
                        )?.let {
                            UiText.DynamicString(
                                it
                            )
                        },
                        valueTextColor = titleBackgroundColor,
                        briraZoData = BriraZoData(
                            briraZoLinkedState = BriraZoLinkState.LINKED,
                            isBriraZoLinked = true,
                            b2cEntryPoint = walletType,
                            deepLinkUrl = "exampleapp://wallet.example?screen=briraZoWallet",
                            walletId = walletInfo().walletId,
                            isApplyLaterEnabled = HomeFragmentV3.isTNPLEnabled(balance.data?.getOrNull(1)?.accountStatus),
                            tnplObject = HomeFragmentV3.getTNPLData(balance.data?.getOrNull(1)?.accountStatus),
                        ),
                        linkText = briraZoActionWidgetItem?.data
                    )
                } else {
                    // The action widget headline is used as the title only when it is non-empty;
                    // otherwise the title is null.
                    summaryItem.element = WalletSummaryItem(
                        state = State.SUCCESS,
                        itemType = WalletSummaryType.BRIRAZO,
                        value = UiText.StringResource(HomePageR.string.home_page_big_pay_link_account_value),
                        titleIcon = titleIcon,
                        title = if (briraZoActionWidgetItem?.heading?.headline?.isNotEmpty() == true) UiText.DynamicString(
                            briraZoActionWidgetItem.heading?.headline.orEmpty()
                        ) else null,
                        valueTextColor = if (isTierFull) ThemeRegistry.sys.colour.inline_brirazo
                        else ThemeRegistry.sys.colour.inline_movepay,
                        briraZoData = BriraZoData(
                            briraZoLinkedState = BriraZoLinkState.NOT_LINKED,
                            isBriraZoLinked = balance.data != null,
                            b2cEntryPoint = walletType,
                            deepLinkUrl = "exampleapp://wallet.example?screen=briraZoWallet",
                            walletId = walletInfo().walletId
                        )
                    )
                }
                walletCardsMutableState.update {
                    it.copy(
                        briraZoSummaryItem = summaryItem.element
                    )
                }
            }

            Resource.Status.ERROR -> {
                // The message must equal this exact text to show the error card; any other error
                // falls through to the link prompt.
                if (balance.message == "FETCH_BIG_PAY_BALANCE_FAILED") {
                    summaryItem.element = WalletSummaryItem(
                        state = State.ERROR,
                        itemType = WalletSummaryType.BRIRAZO,
                        error = UiText.StringResource(HomePageR.string.home_page_summary_card_generic_error),
                        valueTextColor = ThemeRegistry.sys.colour.inline_movepay,
                        titleIcon = R.drawable.ic_new_wallet_white,
                        briraZoData = null
                    )
                } else {
                    // Other errors are shown as a SUCCESS card with a link, inviting the user to
                    // link rather than reporting a failure.
                    summaryItem.element = WalletSummaryItem(
                        state = State.SUCCESS,
                        itemType = WalletSummaryType.BRIRAZO,
                        value = UiText.StringResource(HomePageR.string.home_page_big_pay_link_account_value),
                        titleIcon = R.drawable.ic_new_wallet_white,
                        hasLink = true,
                        valueTextColor = ThemeRegistry.sys.colour.inline_movepay,
                        briraZoData = BriraZoData(
                            briraZoLinkedState = BriraZoLinkState.NOT_LINKED,
                            isBriraZoLinked = balance.data != null,
                            deepLinkUrl = "exampleapp://wallet.example?screen=briraZoWallet",
                            walletId = walletInfo().walletId
                        )
                    )
                }
                walletCardsMutableState.update {
                    it.copy(
                        briraZoSummaryItem = summaryItem.element
                    )
                }
            }

            else -> {}
        }
    }
}
