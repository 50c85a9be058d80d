package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own start: Application, launcher, splash, then the login graph when logged out. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = StartWalk.server()
    }

    @Test
    fun loggedOutStartGoesFromSplashToLogin() {
        val nav = StartWalk.navController(StartWalk.start())!!
        assertEquals(R.id.ssoFragment, nav.currentDestination!!.id)
        assertEquals(R.id.nav_graph_sso, nav.currentDestination!!.parent!!.id)
    }
}
