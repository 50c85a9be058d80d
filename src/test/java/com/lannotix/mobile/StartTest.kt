package com.lannotix.mobile

import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own start: Application, launcher, splash, then the login graph when logged out. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun loggedOutStartGoesFromSplashToLogin() {
        LocalServer.start()
        val nav = StartWalk.navController(StartWalk.start())!!
        assertEquals(R.id.ssoFragment, nav.currentDestination!!.id)
        assertEquals(R.id.nav_graph_sso, nav.currentDestination!!.parent!!.id)
    }
}
