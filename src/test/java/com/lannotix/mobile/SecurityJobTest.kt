/*
 * Opens the Account menu with AccountJobTest's helpers, taps Security, and waits for the security
 * connections destination on the top-level graph and its Sign out text.
 */
package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("security:Security") }

    /** The Account menu's Security opens the security and connections list with its sign-out option. */
    @Test fun securityListsTheSignOutOption() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Security")
        // Uses the app's top-level nav host rather than StartWalk.navController, which returns the
        // innermost visible host. This way the destination is checked on the main graph.
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.securityConnectionsFragment })
        assertTrue(StartWalk.until { "Sign out" in StartWalk.texts(activity) })
    }
}
