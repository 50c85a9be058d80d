package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A registered user logs in with a mobile number and the one-time code, and lands on the main tabs' home. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = StartWalk.server()
    }

    @Test
    fun mobileLoginWithOneTimeCodeOpensTheMainTabs() {
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        assertEquals(R.id.nav_bottom_home, StartWalk.navController(activity)!!.currentDestination!!.id)
    }
}
