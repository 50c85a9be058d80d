package com.lannotix.mobile

import android.view.View
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.mobile.GroupChatJobTest.Companion.fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class CommunitiesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /**
     * The Account menu's "Explore communities" lists the chat service's communities; one opens and the user joins it,
     * after which its chat shows, with no join, retry or scroll button and none of a long-pressed message's actions.
     */
    @Test fun exploreCommunitiesJoinsOne() {
        val me = StartWalk.register(""","loyaltyId":"1000123456"""") // communities load only for a loyalty member
        ChatServer.addChannel("runners", "Runners club", mapOf("friend-1" to "Ben"), customType = "community")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Account")
        assertTrue(StartWalk.until { "Explore communities" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Explore communities")
        assertEquals(R.id.communities_fragment, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { "Runners club" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Runners club")
        val follow = "Follow" // the details page's join button (follow_channel_lbl)
        assertTrue(StartWalk.until { follow in StartWalk.texts(activity) })
        StartWalk.step(activity, follow)
        assertTrue(StartWalk.until { me in ChatServer.members("runners") })
        // Joined, the details page gives way to the community's chat.
        assertTrue(StartWalk.until { follow !in StartWalk.texts(activity) && fragment<ChatFragment>(activity)?.binding?.chatContentLayout?.isShown == true })
        assertTrue(listOf(R.id.joinCommunities, R.id.message_error_view, R.id.btnScrollToLatestMessage, R.id.ivAnnounce)
            .none { activity.findViewById<View>(it).isShown })
    }
}
