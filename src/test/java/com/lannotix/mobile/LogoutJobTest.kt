/*
 * Checks that Log out in the Account menu brings the app's top-level navigation back to the login
 * destination.
 */
package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("personalInfo:Personal information") }

    /** The Account menu's Log out ends the session and brings back the login page. */
    @Test fun logOutBringsBackTheLoginPage() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Log out")
        // The app host's own controller is read directly, and the login destination ssoFragment is
        // checked on it.
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.ssoFragment })
    }
}
