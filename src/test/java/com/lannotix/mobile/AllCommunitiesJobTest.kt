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

    /** Explore communities' "see all" of its recommended communities opens the list of all the chat service's communities; a join button there makes the user a member, which the list then shows. */
    @Test fun seeAllCommunitiesJoinsOne() {
        val me = StartWalk.register(""","loyaltyId":"1000123456"""")!! // communities load only for a loyalty member
        ChatServer.addChannel("runners", "Runners club", mapOf("friend-1" to "Ben", "friend-2" to "Cara"), customType = "community")
        ChatServer.addChannel("readers", "Book club", mapOf("friend-3" to "Dan"), customType = "community")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Account")
        assertTrue(StartWalk.until { "Explore communities" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Explore communities")
        val seeAll = activity.getString(R.string.recommended_for_you) // the recommended grid's header label
        assertTrue(StartWalk.until { seeAll in StartWalk.texts(activity) })
        StartWalk.step(activity, seeAll)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.all_communities_fragment })
        val join = activity.getString(R.string.channel_join)
        assertTrue(StartWalk.until { StartWalk.texts(activity).count { it == join } == 2 })
        StartWalk.step(activity, join) // the first row's: the larger community, Runners club
        assertTrue(StartWalk.until { me in ChatServer.members("runners") })
        // The list takes the joined community: three members now, and a join button for the other alone.
        val three = activity.resources.getQuantityString(R.plurals.members_pretty_count, 3, "3")
        assertTrue(StartWalk.until { three in StartWalk.texts(activity) && StartWalk.texts(activity).count { it == join } == 1 })
    }
}
