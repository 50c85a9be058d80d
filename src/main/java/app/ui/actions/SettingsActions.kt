/*
 * Runs settings-screen actions selected by an integer code. Codes 0 and 1 log a tap event and then
 * open a web view, code 2 goes back, and any other code starts unlinking. The web view target
 * depends on the fragment's wallet type: FULL selects the full support or legal link, and every
 * other wallet type falls through to the lite one.
 */
package app.ui.actions

import androidx.navigation.fragment.findNavController
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.ui.fragment.SettingsFragment
import com.brirazo.libs.ui.fragment.SettingsFragmentDirections
import com.tallevel.litecore.models.WalletType

class SettingsActions(val fragment: SettingsFragment, val action: Int) : (() -> Unit) {

    override fun invoke() {
        when (action) {
            0 -> {
                // The event is sent before navigating and is skipped without error when no bridge
                // is set.
                BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                    "tap",
                    "BriraZo Lite|Settings",
                    "Get Help",
                    "Settings page"
                )
                // The title comes second and is null without a context; the flag here is true,
                // while the legal page passes false.
                fragment.findNavController()
                    .navigate(
                        SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(
                            if (fragment.walletType == WalletType.FULL) BrirazoLiteManager
                                .getSupportInfo(WalletType.FULL).link
                            else BrirazoLiteManager
                                .getSupportInfo(WalletType.LITE).link,
                            fragment.context?.getString(R.string.brirazo_customer_support),
                            true
                        )
                    )
            }
            1 -> {
                BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                    "tap",
                    "BriraZo Lite|Settings",
                    "Security and legal",
                    "Settings page"
                )
                // getSecurityAndLegalLink returns one object that carries both links, and the
                // wallet type only chooses which field is read.
                fragment.findNavController().navigate(
                    SettingsFragmentDirections.actionSettingsFragmentToWebViewFragment(
                        if (fragment.walletType == WalletType.FULL) BrirazoLiteManager
                            .getSecurityAndLegalLink().fullLink
                        else BrirazoLiteManager.getSecurityAndLegalLink().liteLink,
                        fragment.context?.getString(R.string.brirazo_legal),
                        false
                    )
                )
            }

            2 -> {
                fragment.findNavController().popBackStack()
            }

            else -> {
                // Loading is raised before the unlink request goes through the bridge.
                fragment.loading.value = true
                BrirazoLiteManager.brirazoLiteSdkBridge?.callUnlinkBriraZo()
            }
        }
    }
}
