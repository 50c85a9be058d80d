/*
 * Turns the BriraZo balance stream into home-page wallet cards. Each LiveData emission is
 * converted to a flow, and its Resource status picks one of several card shapes: a linked balance
 * card, a not-linked call-to-action card, a loading or linking card, or an error card. Every
 * emission ends in exactly one updateBrirazoSummaryPage call with the built item, unless the
 * surrounding scope is no longer active. Tier, dark mode and the inline CTA text only affect the
 * colour, icon, title and wallet type of the card.
 */
package com.lannotix.homepage.v3

import androidx.lifecycle.asFlow
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.UiText
import com.lannotix.homepage.R
import com.lannotix.homepage.v3.model.BriraZoData
import com.lannotix.homepage.v3.model.BriraZoLinkState
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.homepage.v3.util.HomePageUtils
import com.lannotix.payment.models.AccountTier
import com.lannotix.phoenix.models.DesignTokens
import com.tallevel.litecore.models.WalletType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive

/**
 * Maps each emission of the BriraZo balance LiveData to one WalletSummaryItem and hands it to the
 * view model. If there is no bridge or no LiveData, nothing is collected and no item is ever
 * pushed.
 */
internal suspend fun kotlinx.coroutines.CoroutineScope.observeBriraZo(
    model: HomePageViewModel,
    briraZoInlineCtaText: String?
) {
    val briraZoBalanceLiveData = HomeFragmentV3.homePageBridge?.getBriraZoBalanceLiveData() ?: return
    // asFlow emits the LiveData's current value and then each later value, so a fresh collector
    // immediately receives the last known balance state.
    val briraZoFlow = briraZoBalanceLiveData.asFlow()
    // collectLatest cancels the block for an older emission when a newer one arrives, so only the
    // newest state finishes and reaches the view model.
    briraZoFlow.collectLatest { result ->
        val isDarkMode = ThemedFragment.isDarkMode
        // This stays null for any status not listed below, and that null is still passed to
        // updateBrirazoSummaryPage.
        var item: WalletSummaryItem? = null
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val balances = result.data
                // The first balance entry is treated as the primary account; a null or empty list
                // makes it null, and every value derived from it falls back to the no-tier case.
                val primaryAccount = balances?.getOrNull(0)
                val amount =
                    primaryAccount?.amount?.amount!= null
                val accountTier = primaryAccount?.accountTier()
                // Only FULL gets the BriraZo colour. LITE, UNKNOWN and a missing tier use the
                // MovePay colour.
                val isBriraZo = accountTier == AccountTier.FULL
                // Only an UNKNOWN or missing tier shows the activate-or-link text, so FULL or LITE
                // accounts without an amount get a card with no supporting text.
                val showCTA =
                    accountTier == AccountTier.UNKNOWN || accountTier == null
                val activeColor = if (isBriraZo){
                    DesignTokens.sys.colour.inline_brirazo
                }else{
                    DesignTokens.sys.colour.inline_movepay
                }
                // UNKNOWN and a missing tier both map to NEW here.
                val walletType = when (accountTier) {
                    AccountTier.FULL -> WalletType.FULL
                    AccountTier.LITE -> WalletType.LITE
                    else -> WalletType.NEW
                }
                // FULL and LITE both get the BriraZo logo, but only FULL gets the BriraZo colour,
                // so a LITE account in dark mode shows logo_brirazo_white on the MovePay colour.
                val icon = when (accountTier) {
                    AccountTier.FULL,AccountTier.LITE-> {
                        if (isDarkMode) {
                            R.drawable.logo_brirazo_white
                        }else{
                            R.drawable.logo_brirazo
                        }
                    }
                    else -> {
                        if (isDarkMode) {
                            R.drawable.ic_new_wallet_white
                        } else {
                            R.drawable.ic_new_wallet_black
                        }
                    }
                }
                if (amount) {
                    val currencyCode = primaryAccount?.amount?.currency?.let { UiText.DynamicString(it) }
                    // If the formatter returns null, balance is null and the linked card shows no
                    // value text.
                    val amountString =  HomePageUtils.formatBriraZoAmount(primaryAccount?.amount?.amount)
                    val balance =
                        amountString?.let { UiText.DynamicString(it) }
                    // The second balance entry carries the TNPL account status
                    val tnplEnabled = HomeFragmentV3.isTNPLEnabled(result.data?.getOrNull(1)?.accountStatus)
                    // Both TNPL calls read the same second entry; with a single-entry list they
                    // both receive a null status.
                    val tnplData = HomeFragmentV3.getTNPLData(result.data?.getOrNull(1)?.accountStatus)
                    item = WalletSummaryItem(
                        state = State.SUCCESS,
                        type = WalletSummaryType.BRIRAZO,
                        imageLogo = icon,
                        title = currencyCode,
                        valueText = balance,
                        innerContainerColor = activeColor,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.LINKED,
                            walletID = model.preferenceHelper.walletId,
                            walletRedirectURL = "airasia://aapocket?screen=briraZoWallet",
                            hasBalanceData = true,
                            walletType =walletType,
                            isTNPLEnabled = tnplEnabled,
                            tnpl =tnplData
                        )
                    )
                } else {
                    val cta: UiText? = if (showCTA) {
                        UiText.StringResource(R.string.homepage_big_pay_text_activate_now_or_link)
                    } else null
                    // An empty inline CTA string is handled like null, so the card has no title.
                    val ctaText = briraZoInlineCtaText?.takeIf { it.isNotEmpty() }
                        ?.let { UiText.DynamicString(it) }

                    item = WalletSummaryItem(
                        state = State.SUCCESS,
                        type = WalletSummaryType.BRIRAZO,
                        imageLogo = icon,
                        title = ctaText,
                        supportingText = cta,
                        innerContainerColor = activeColor,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.NOT_LINKED,
                            walletID = model.preferenceHelper.walletId,
                            walletRedirectURL = "airasia://aapocket?screen=briraZoWallet",
                            hasBalanceData = result.data != null,
                            walletType = walletType
                        )
                    )
                }
            }

            Resource.Status.LOADING -> {
                // A cached amount from an earlier load keeps the card in the linked loading state
                // instead of switching to the linking spinner.
                val amount = result.data?.getOrNull(0)?.amount?.amount
                if (amount!=null){
                    // This loading item sets no icon, colour or wallet ID, so those fields take
                    // the WalletSummaryItem defaults.
                    item = WalletSummaryItem(
                        state = State.LOADING,
                        type = WalletSummaryType.BRIRAZO,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.LINKED,
                            hasBalanceData = true
                        )
                    )
                }else{
                    val icon = if (isDarkMode) {
                        R.drawable.ic_new_wallet_white
                    } else {
                        R.drawable.ic_new_wallet_black
                    }

                    val cta: UiText =
                        UiText.StringResource(
                            R.string.home_page_big_pay_linking_account_value
                        )
                    // The linking card uses state SUCCESS and draws its progress with showSpinner
                    // rather than with State.LOADING.
                    item = WalletSummaryItem(
                        state = State.SUCCESS,
                        type = WalletSummaryType.BRIRAZO,
                        imageLogo = icon,
                        supportingText = cta,
                        innerContainerColor = DesignTokens.sys.colour.inline_movepay,
                        showSpinner =true,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.LINKING,
                            hasBalanceData = result.data != null,
                        )
                    )
                }

            }

            Resource.Status.ERROR -> {
                // This is an exact string match; any other message, including null, falls through
                // to the not-linked card.
                if (result.message == "FETCH_BIG_PAY_BALANCE_FAILED") {
                    val icon = if (isDarkMode) {
                        R.drawable.ic_new_wallet_white
                    } else {
                        R.drawable.ic_new_wallet_black
                    }

                    val errorText: UiText? =
                        UiText.StringResource(R.string.homepage_balance_summary_text_error_value)
                    // Null briraZoData leaves the error card with no link, deeplink or top-up data.
                    item = WalletSummaryItem(
                        state = State.ERROR,
                        type = WalletSummaryType.BRIRAZO,
                        imageLogo = icon,
                        errorMessage = errorText,
                        innerContainerColor = DesignTokens.sys.colour.inline_movepay,
                        briraZoData = null

                    )

                } else {
                    val icon = if (isDarkMode) {
                        R.drawable.ic_new_wallet_white
                    } else {
                        R.drawable.ic_new_wallet_black
                    }

                    val cta: UiText? =
                        UiText.StringResource(
                            R.string.homepage_big_pay_text_activate_now_or_link
                        )
                     // Any other error is shown as a not-linked SUCCESS card with the activate CTA
                     // and the deeplink, and it leaves walletType unset.
                     item = WalletSummaryItem(
                         state = State.SUCCESS,
                        type = WalletSummaryType.BRIRAZO,
                        imageLogo = icon,
                        supportingText = cta,
                        innerContainerColor = DesignTokens.sys.colour.inline_movepay,
                        briraZoData = BriraZoData(
                            linkState = BriraZoLinkState.NOT_LINKED,
                            walletID = model.preferenceHelper.walletId,
                            walletRedirectURL = "airasia://aapocket?screen=briraZoWallet",
                            hasBalanceData = result.data != null,
                        )
                    )
                }

            }

            else -> {}
        }
        // isActive belongs to the enclosing scope, so once that scope is cancelled no more items
        // reach the view model.
        if (isActive) {
            model.updateBrirazoSummaryPage(item)
        }
    }
}
