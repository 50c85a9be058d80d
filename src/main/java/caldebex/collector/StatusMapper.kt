/*
 * Returns the configuration's status number as a string, or null when the configuration is null.
 */
package caldebex.collector

import android.net.wifi.WifiConfiguration

internal object StatusMapper : (WifiConfiguration?) -> Any? {
    override fun invoke(configuration: WifiConfiguration?): Any? {
        return configuration?.status?.toString()
    }
}
