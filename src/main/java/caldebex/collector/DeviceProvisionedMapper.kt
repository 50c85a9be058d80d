/*
 * Returns the raw "device_provisioned" value from system settings, read through the collector's
 * content resolver, or null when the setting is absent.
 */
package caldebex.collector

import android.content.ContentResolver
import android.provider.Settings

internal class DeviceProvisionedMapper(
    private val settings: DeviceStateCollector,
) : (Void?) -> Any? {
    override fun invoke(unused: Void?): Any? {
        val res: ContentResolver = settings.contentResolver
        val provisioned: String? = Settings.System.getString(res, "device_provisioned")
        return provisioned
    }
}
