/*
 * A function object reporting, on each call, whether the "enable_sso_client_v2" flag is on.
 */
package com.lannotix.util

import com.lannotix.core.CoreManager

object GlobalApplicationHelperSsoClientEnabled2 : (() -> Boolean)  {

    override fun invoke(): Boolean {
        return CoreManager.isFlagEnabled("enable_sso_client_v2", 1L)
    }
}
