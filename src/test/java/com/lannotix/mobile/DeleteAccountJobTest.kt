package com.lannotix.mobile

import android.widget.Button
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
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

    /** With account deletion on, Security's Delete account, its terms' agreement and the deletion screen delete the account at the
     * sign-in service; the first two pages say what they do and label their buttons. */
    @Test fun deleteAccountDeletesTheAccountAtTheSignInService() {
        SettingsServer.put("enable_account_deletion", "1")
        SettingsServer.put("enable_sso_client_v3", "1")
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Security")
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { "Delete account" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Delete account")
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.deleteAccountFragment })
        val page = listOf(R.string.sc_title_delete_account, R.string.sc_message_delete_account_request).map(activity::getString)
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.texts(activity).containsAll(page))
        StartWalk.step(activity, activity.getString(R.string.sc_delete_account)) // the page's button
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.deleteAccountTnCFragment })
        val agree = activity.findViewById<Button>(R.id.btn_agree)
        assertEquals(activity.getString(R.string.sc_agree), agree.text.toString())
        agree.performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.processDeleteAccountFragment })
        assertTrue(StartWalk.until { SsoServer.fieldsOf("ana@example.com") == null })
    }
}
