/*
 * Supplies the device brand from Build.BRAND and ignores its argument.
 */
package caldebex.collector

import android.os.Build

internal val BrandProvider =
    { _: Void? -> Build.BRAND }
