package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalInfoJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("personalInfo:Personal information") }

    /** The Account menu's Personal information opens the form filled with the user's details from the sign-in service. */
    @Test fun personalInfoShowsTheUsersDetails() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Personal information")
        assertEquals(R.id.accountV2PersonalInfo, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Ana", "Lim", "ana@example.com")) })
    }
}
