/*
 * Handles clicks on the wallet home screen: mode 0 handles wallet summary cards and any other mode
 * handles action-widget buttons. The item is cast to the type the mode expects, so passing the
 * wrong type throws a ClassCastException. Each branch performs the click through the fragment or
 * the wallet bridge and then records an analytics event. When analytics is null, the action still
 * runs and tracking is skipped.
 */
package app.wallet

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.homepage.model.ActionWidgetV3DataItemButton
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.wallet.data.WalletCardUIState
import com.lannotix.wallet.v3.WalletHomeFragment
import java.util.Locale

class WalletClickHandler(val fragment: WalletHomeFragment, val analytics: AnalyticsWrapper?, val mode: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?): Unit {
        when (mode) {
            0 -> {
                // wallet summary card click
                val summaryItem = item as WalletSummaryItem
                // During maintenance only Brirazo cards get the dialog, and other cards still open.
                if (CoreManager.isFlagEnabled("brirazo_maintenance_mode") && summaryItem.type == WalletSummaryType.BRIRAZO) {
                    fragment.displayBrirazoMaintenanceDialog(fragment)
                } else {
                    fragment.handleCardClicked(fragment, summaryItem)
                }
                // Tracking runs after either path above, so Brirazo clicks that get the
                // maintenance dialog are still recorded.
                if (summaryItem.type == WalletSummaryType.BRIRAZO) {
                    // The wallet type name is lowercased with Locale.ROOT, and it is null if the
                    // card has no Brirazo data or no wallet type.
                    analytics?.trackWalletBrirazoCardClick(summaryItem.briraZoData?.walletType?.name?.lowercase(Locale.ROOT)
                    )
                } else {
                    analytics?.trackWalletCardClick(summaryItem.type.name.lowercase(Locale.ROOT))
                }
            }

            else -> {
                // action widget button click
                val button = item as ActionWidgetV3DataItemButton
                // Without an attached context, neither the deeplink nor the tracking runs.
                fragment.context?.let { context ->
                    button.deeplink?.let { deeplink ->
                        WalletHomeFragment.walletBridge?.openDeeplink(context, deeplink)
                    }
                    // The match is case-sensitive, and a null cardType takes the else branch.
                    if (button.cardType?.contains("brirazo") == true) {
                        // The non-null cast throws if the UI state value is null or of another
                        // type.
                        val accountTierString = (fragment.viewModel.walletCardsUiState.value as WalletCardUIState)
                            .briraZoSummaryCard?.briraZoData?.accountTierString
                        // Brirazo titles drop whitespace while others replace it with "_". Example:
                        // "Top Up" becomes "topup" here and "top_up" below.
                        analytics?.trackWalletBrirazoCardActionClick(
                            accountTierString?.lowercase(Locale.ROOT), button.buttonTitle?.replace("\\s".toRegex(), "")?.lowercase(Locale.ROOT)
                        )
                    } else {
                        analytics?.trackWalletCardActionClick(button.cardType, button.buttonTitle?.replace("\\s".toRegex(), "_")?.lowercase(Locale.ROOT))
                    }
                }
            }
        }
    }
}
