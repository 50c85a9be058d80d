/*
 * Supplies the build host from Build.HOST and ignores its argument.
 */
package caldebex.collector

import android.os.Build

internal val HostProvider =
    { _: Void? -> Build.HOST }
