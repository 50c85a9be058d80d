/*
 * Returns isHomeProviderNetwork as "true" or "false", or null when the configuration is null.
 */
package caldebex.collector

import android.net.wifi.WifiConfiguration

internal object HomeProviderMapper : (WifiConfiguration?) -> Any? {
    override fun invoke(configuration: WifiConfiguration?): Any? {
        return configuration?.isHomeProviderNetwork?.toString()
    }
}
