package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class AllCommunitiesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** Explore communities' "see all" of its recommended communities opens the list of all the chat service's communities; a join button there makes the user a member. */
    @Test fun seeAllCommunitiesJoinsOne() {
        val me = StartWalk.register(""","loyaltyId":"1000123456"""")!! // communities load only for a loyalty member
        ChatServer.addChannel("runners", "Runners club", mapOf("friend-1" to "Ben"), customType = "community")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Account")
        assertTrue(StartWalk.until { "Explore communities" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Explore communities")
        val seeAll = activity.getString(R.string.recommended_for_you) // the recommended grid's header label
        assertTrue(StartWalk.until { seeAll in StartWalk.texts(activity) })
        StartWalk.step(activity, seeAll)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.all_communities_fragment })
        assertTrue(StartWalk.until { "Runners club" in StartWalk.texts(activity) })
        StartWalk.step(activity, activity.getString(R.string.channel_join))
        assertTrue(StartWalk.until { me in ChatServer.members("runners") })
    }
}
