package com.lannotix.sso.account.delete

import androidx.fragment.app.Fragment

/**
 * What the security and connections screen asks of the app (SecurityConnectionsFragment.bridge, set by
 * GlobalApplicationHelper): signing out, and clearing the session's data.
 */
interface SecurityConnectionsBridge {
    fun doLogout(fragment: Fragment)

    fun clearData(fragment: Fragment)
}
