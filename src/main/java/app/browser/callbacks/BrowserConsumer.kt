/*
 * Runs one of two Custom Tabs actions, chosen by mode, when the consumer receives its argument.
 */
package app.browser.callbacks

import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession
import expo.modules.core.interfaces.Consumer
import expo.modules.webbrowser.CustomTabsConnectionHelper

class BrowserConsumer(val target: Any?, val mode: Int) : Consumer<Any?> {
    override fun apply(session: Any?) {
        when (mode) {
            // Mode 0 treats target as a Uri and session as a nullable session; a null session
            // skips the hint.
            0 -> (session as CustomTabsSession?)?.mayLaunchUrl(target as Uri, null, null)
            else -> {
                val customTabsSession = ((session as CustomTabsClient).newSession(null))
                ((target as CustomTabsConnectionHelper).e.setClient(customTabsSession))
            }
        }
    }
}
