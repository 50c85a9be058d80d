/*
 * Handles the web view screen's two actions. Code 0 pops the back stack, and any other code logs a
 * support view event and then calls the fragment's emailCustomerSupport.
 */
package app.ui.actions

import androidx.navigation.fragment.findNavController
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.ui.fragment.WebViewFragment

class WebViewActions(val fragment: WebViewFragment, val action: Int) : (() -> Unit) {

    override fun invoke() {
        when (action) {
            0 -> {
                fragment.findNavController().popBackStack()
            }

            else -> {
                // When the bridge is null the event is skipped, but emailing still runs.
                BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                    "view",
                    "BriraZo Lite|Support",
                    "Email Support",
                    "FAQ page"
                )
                fragment.emailCustomerSupport()
            }
        }
    }
}
