package com.lannotix.mobile

import android.view.View
import androidx.navigation.Navigation
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.sso.SsoServer

@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("security:Security")
            SettingsServer.register()
        }
    }

    /** With account deletion on, Security's Delete account, its terms' agreement and the deletion screen delete the account at the sign-in service. */
    @Test fun deleteAccountDeletesTheAccountAtTheSignInService() {
        SettingsServer.put("enable_account_deletion", "1")
        SettingsServer.put("enable_sso_client_v3", "1")
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Security")
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { "Delete account" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Delete account")
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.deleteAccountFragment })
        activity.findViewById<View>(R.id.btn_delete_account).performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.deleteAccountTnCFragment })
        activity.findViewById<View>(R.id.btn_agree).performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.processDeleteAccountFragment })
        assertTrue(StartWalk.until { SsoServer.fieldsOf("ana@example.com") == null })
    }
}
