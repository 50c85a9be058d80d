/*
 * Returns Build.PRODUCT from a function object whose argument is ignored.
 */
package caldebex.collector

import android.os.Build

internal object BuildProductProvider : (Void?) -> String? {
    override fun invoke(p1: Void?) = Build.PRODUCT
}
