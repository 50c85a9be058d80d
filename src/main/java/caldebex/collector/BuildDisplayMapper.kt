/*
 * Ignores its argument and returns the Build.DISPLAY build string.
 */
package caldebex.collector

import android.os.Build

internal object BuildDisplayMapper : (Void?) -> Any? {
    override fun invoke(unused: Void?): Any? {
        return Build.DISPLAY
    }
}
