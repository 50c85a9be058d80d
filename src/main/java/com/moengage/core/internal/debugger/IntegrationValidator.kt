/*
 * Prints a throwable's stack trace on the shared executor when a debug build has the integration
 * validator enabled and the check fails.
 */
package com.moengage.core.internal.debugger

import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.global.GlobalState

fun validate(throwable: Throwable, validation: () -> Boolean = { false }) {
    // The check runs only after both flags pass, and the default check always fails, so a bare
    // call prints whenever both flags are on.
    if (GlobalState.isDebugBuild() && GlobalState.isIntegrationValidatorEnabled() && !validation()) {
        GlobalResources.executor.execute {
            throwable.printStackTrace()
        }
    }
}
