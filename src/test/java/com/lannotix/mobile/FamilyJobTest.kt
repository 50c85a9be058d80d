package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FamilyJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("familyAndFriends:Family and friends") }

    /** The Account menu's Family and friends opens the saved travellers page with its add prompt. */
    @Test fun familyAndFriendsOpensTheCompanionsPage() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Family and friends")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.valleLiaFragmentv2 && "Add family and friends" in StartWalk.texts(activity) })
    }
}
