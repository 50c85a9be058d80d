/*
 * Warms up the Custom Tabs browser process once a client is delivered.
 */
package app.browser.callbacks

import androidx.browser.customtabs.CustomTabsClient
import expo.modules.core.interfaces.Consumer

class WarmupConsumer : Consumer<CustomTabsClient> {
    override fun apply(client: CustomTabsClient) {
        client.warmup(0L)
    }
}
