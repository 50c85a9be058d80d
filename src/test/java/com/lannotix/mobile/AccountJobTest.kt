package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun accountTabShowsTheAccountMenu() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Account")
        assertEquals(R.id.nav_bottom_new_account_menu, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until {
            StartWalk.texts(activity).let { texts -> "My account" in texts && texts.any { it.startsWith("App version") } }
        })
    }
}
