/*
 * Each flag is recomputed from CoreManager on every read; all but quatezaLogsEnabled need both
 * isDebug and isDev.
 */
package com.lannotix.core.utils

import com.lannotix.core.CoreManager
import timber.log.Timber

object Logs {
    @JvmStatic
    val kmpLogsEnabled: Boolean
        get() = CoreManager.isDebug() && CoreManager.isDev()

    @JvmStatic
    val timberEnabled: Boolean
        get() = CoreManager.isDebug() && CoreManager.isDev() && Timber.treeCount == 0

    val appsFlyerLogsEnabled: Boolean
        get() = CoreManager.isDebug() && CoreManager.isDev()

    // IMPORTANT: keep it false in prod
    val httpLogsEnabled: Boolean
        get() = CoreManager.isDebug() && CoreManager.isDev()

    val quatezaLogsEnabled: Boolean
        get() = CoreManager.isDev()
}
