package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunitiesJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    /** The Account menu's "Explore communities" opens the communities screen with its list. */
    @Test fun exploreCommunitiesShowsTheCommunities() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Account")
        assertTrue(StartWalk.until { "Explore communities" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Explore communities")
        assertEquals(R.id.communities_fragment, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { activity.findViewById<android.view.View>(R.id.epoxy_recycler_view)?.isShown == true })
    }
}
