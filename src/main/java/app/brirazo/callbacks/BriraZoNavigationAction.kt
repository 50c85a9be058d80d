/*
 * Runs one navigation action from a Compose view, chosen by kind. It can go from the set-up screen
 * to the mobile-number screen, open the support link in a web view, or pop the back stack. Kinds
 * outside 0 to 2 also send a tap analytics event before popping. Every branch finds the
 * NavController through the view, so the view must sit inside a navigation host.
 */
package app.brirazo.callbacks

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController

import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.ui.fragment.AccountLinkFragmentDirections
import com.tallevel.litecore.models.WalletType

class BriraZoNavigationAction(
    val view: ComposeView,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Set-up screen to mobile number screen
                view.findNavController().navigate(R.id.action_setUpFragment_to_mobileNumberFragment)
            }

            1 -> {
                // Open the customer support link in the web view
                val support = BrirazoLiteManager.getSupportInfo(WalletType.LITE)
                // The web view receives the lite wallet's support link, true, and the
                // customer-support string, which is null when the view has no context.
                view.findNavController().navigate(AccountLinkFragmentDirections.actionAccountLinkFragmentToWebViewFragment(
                    support.link, true, view.context?.getString(R.string.brirazo_customer_support)
                ))
            }

            2 -> {
                view.findNavController().popBackStack()
            }

            else -> {
                // The analytics call is skipped when the bridge is null, but the pop still
                // happens.
                BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent("tap", "BriraZo Lite|DuitNow", "done", "Topup page")
                view.findNavController().popBackStack()
            }
        }
    }
}
