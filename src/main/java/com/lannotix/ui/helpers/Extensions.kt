/*
 * Runs a block and returns true if it completed; any throwable goes to the optional handler, then
 * to crash logging.
 */
package com.lannotix.ui.helpers

import com.lannotix.core.utils.CrashlyticsHolder

inline fun tryRun(noinline error: ((Throwable) -> Unit)? = null, block: () -> Unit): Boolean {
    try {
        block()
        return true
    } catch (e: Throwable) {
        error?.invoke(e)
        CrashlyticsHolder.logException(e)
    }
    return false
}
