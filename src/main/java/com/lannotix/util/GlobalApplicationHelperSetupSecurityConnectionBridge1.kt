/*
 * Lets the security connections screen sign the user out and wipe session data through app-level
 * objects. doLogout signs out through the main activity and then clears the account view model.
 * clearData resets the SSO view model, clears SSO client data when the client is enabled, and then
 * asks the main activity to check for mandatory sign-in. Both view models are fetched from Koin on
 * each call.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment
import com.lannotix.account.AccountViewModel
import com.lannotix.core.utils.SsoManager
import com.lannotix.mobile.mainActivity
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.account.delete.SecurityConnectionsBridge
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.LogoutMethod
import org.koin.java.KoinJavaComponent.get

/**
 *
 * Setup [SecurityConnectionsBridge] for SecurityConnectionsFragment
 */
class GlobalApplicationHelperSetupSecurityConnectionBridge1 : SecurityConnectionsBridge {
    override fun doLogout(fragment: Fragment) {
        // If mainActivity() yields null, the sign-out is skipped but the account is still cleared.
        fragment.mainActivity()?.SignOut(null)
        get<AccountViewModel>(AccountViewModel::class.java).clearAccount()
    }

    override fun clearData(fragment: Fragment) {
        get<SSOViewModel>(SSOViewModel::class.java).logoutReset()
        SsoManager.let {
            // Client data is cleared with LogoutMethod.LOGOUT, and only when SsoManager reports
            // the client as enabled.
            if (it.isClientEnabled()) get<SsoClientManager>(SsoClientManager::class.java).clearData(LogoutMethod.LOGOUT)
        }
        // The mandatory sign-in check runs last, after all session data has been reset.
        fragment.mainActivity()?.checkForMandatorySignIn()
    }
}
