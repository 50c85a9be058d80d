/*
 * Forwards every Throwable it is invoked with to CrashlyticsHolder.logException, through one
 * shared companion instance.
 */
package com.lannotix.util

import com.lannotix.core.utils.CrashlyticsHolder

internal class CrashLoggingHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        CrashlyticsHolder.logException(it)
    }

    companion object {
        val loggingHandler = CrashLoggingHandler()
    }
}
