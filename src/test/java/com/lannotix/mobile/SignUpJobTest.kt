package com.lannotix.mobile

import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer

/** With the settings service's SSO client flag off, the email login page's sign-up link opens the sign-up page. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
        }
    }

    @Test
    fun signUpLinkOpensTheSignUpPage() {
        SettingsServer.put("enable_sso_client_v2", "0")
        val activity = StartWalk.start()
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertEquals(R.id.loginFragment, main.currentDestination!!.id)
        StartWalk.step(activity, "Signup")
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.signUpFragment })
        assertTrue(StartWalk.texts(activity).containsAll(listOf("Sign up", "Log in instead")))
    }
}
