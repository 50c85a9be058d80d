/*
 * Returns Build.SKU on API level 31 or later, otherwise null.
 */
package caldebex.collector

import android.os.Build

object DeviceSkuReader : Function1<Unit, String?> {
    override fun invoke(p1: Unit): String? {
        return if (Build.VERSION.SDK_INT >= 31) Build.SKU else null
    }
}
