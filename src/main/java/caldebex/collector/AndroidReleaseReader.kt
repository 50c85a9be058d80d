/*
 * Returns the platform release string from Build.VERSION.RELEASE and ignores its argument.
 */
package caldebex.collector

import android.os.Build

object AndroidReleaseReader : Function1<Unit, String?> {
    override fun invoke(p1: Unit): String? {
        return Build.VERSION.RELEASE
    }
}
