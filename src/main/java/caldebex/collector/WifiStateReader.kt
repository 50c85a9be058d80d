/*
 * Returns the wifiState of the CpuInfoReader's wifiManager value, cast to WifiManager, as decimal
 * text.
 */
package caldebex.collector

import android.net.wifi.WifiManager

class WifiStateReader(val self: CpuInfoReader) : Function1<Unit, String?> {
    override fun invoke(p1: Unit): String? {
        return (self.wifiManager.value as WifiManager).wifiState.toString()
    }
}
