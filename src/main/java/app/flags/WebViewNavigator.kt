/*
 * Navigates the main activity's nav controller to the web view screen and passes the stored
 * arguments. If the context yields no main activity or controller, run does nothing.
 */
package app.flags

import android.content.Context
import com.lannotix.core.CoreManager
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.mainActivity
import com.lannotix.phoenix.extensions.safeNavigate

class WebViewNavigator(
    val context: Context,
    val url: String?,
    val title: String?,
    val firstFlag: Boolean?,
    val secondFlag: Boolean?,
    val source: String?,
    val origin: String?,
    val tag: String?,
    val pwaRequested: Boolean
    ): Runnable {
    override fun run() {
        val navController = context.mainActivity()?.navController ?: return
        // Null booleans default to false. firstFlag enables the JavaScript interface, and
        // secondFlag disables internal navigation.
        navController.safeNavigate(
            NavGraphDirections.actionToWebViewFragment(
                url = url,
                title = title,
                enableJavaScriptInterface = firstFlag ?: false,
                source = source,
                headerTitle = origin,
                analyticsTag = tag,
                enablePwaWebView = pwaPoint(),
                disableInternalNavigation = secondFlag ?: false,
            )

        )
    }

    /**
     * Needs both the remote flag and the caller's request, so pwaRequested true with the flag off
     * gives false.
     */
    private fun pwaPoint(): Boolean = CoreManager.isFlagEnabled(
        "android_enable_pwa_uhf_currency"
    ) && pwaRequested
}
