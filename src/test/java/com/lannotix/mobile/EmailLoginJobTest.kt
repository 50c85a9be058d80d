package com.lannotix.mobile

import android.widget.TextView
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.lannotix.core.holder.ConstantHolder
import stubs.settings.SettingsServer

/** With the settings service's SSO client flag off, the splash opens the email login: its forgot-password link opens the
 * password page, and email and password log a registered user in. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            StartWalk.register("")
        }
    }

    @Test
    fun emailAndPasswordLogInToTheMainTabs() {
        SettingsServer.put("enable_sso_client_v2", "0")
        val activity = StartWalk.start()
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertEquals(R.id.loginFragment, main.currentDestination!!.id)
        StartWalk.step(activity, "Forgot password?")
        assertEquals(ConstantHolder.getChangePasswordWebUrl(), shadowOf(activity).nextStartedActivity.data.toString())
        activity.findViewById<TextView>(R.id.login_username).text = "ana@example.com"
        activity.findViewById<TextView>(R.id.login_password).text = "secret123"
        activity.findViewById<TextView>(R.id.login_login).performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.mainFragment })
    }
}
