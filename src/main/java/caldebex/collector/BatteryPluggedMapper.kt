/*
 * Reads EXTRA_PLUGGED from the battery intent, falling back to monitor.defaultPlugged, and returns
 * it as a string, or null when there is no intent.
 */
package caldebex.collector

import android.os.BatteryManager

internal class BatteryPluggedMapper(
    private val monitor: CpuInfoReader,
) : (Void?) -> Any? {
    override fun invoke(unused: Void?): Any? {
        return CpuInfoReader.batteryIntent(monitor)?.getIntExtra(
            BatteryManager.EXTRA_PLUGGED,
            monitor.defaultPlugged,
        )?.toString()
    }
}
