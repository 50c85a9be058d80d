package com.lannotix.mobile

import android.widget.Button
import android.widget.TextView
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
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
     * sign-in service; the first two pages say what they do and label their buttons, and an account that signs in by email
     * confirms its password in a popup that says so. */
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
        // An account that signs in by email confirms its password first: the popup's header and message say what it asks.
        val prefs = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        prefs.loginType = IPreferenceHelper.TYPE_EMAIL; prefs.personalEmail = "ana@example.com"
        agree.performClick()
        val tnc = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        val popup = { tnc.childFragmentManager.findFragmentByTag("PasswordAuthFragment")?.view }
        assertTrue(StartWalk.until { popup() != null })
        val header = listOf(R.string.sso_delete_account_enter_password_text_header, R.string.sso_delete_account_enter_password_text_primary_text)
        assertEquals(header.map(activity::getString), listOf(R.id.tv_title, R.id.tv_description).map { popup()!!.findViewById<TextView>(it).text.toString() })
        popup()!!.findViewById<TextView>(R.id.et_password).text = "secret123"
        popup()!!.findViewById<Button>(R.id.btn_continue).performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.processDeleteAccountFragment })
        assertTrue(StartWalk.until { SsoServer.fieldsOf("ana@example.com") == null })
    }
}
