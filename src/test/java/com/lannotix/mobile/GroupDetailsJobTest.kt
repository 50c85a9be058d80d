package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class GroupDetailsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** A group's share link, opened while its chat is on screen, opens the group's details page with the group's members. */
    @Test fun shareLinkOpensTheGroupDetails() {
        val me = StartWalk.register("")!!
        ChatServer.addChannel("weekend", "Weekend trip", mapOf(me to "Ana", "friend-1" to "Ben"), "groupConversation", setOf(me))
        ChatServer.addMessage("weekend", "friend-1", "Who brings snacks?")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Weekend trip" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Weekend trip")
        assertTrue(StartWalk.until { "Who brings snacks?" in StartWalk.texts(activity) })
        StartWalk.deepLink(activity, "https://www.example.com/chat/share?channelUrl=weekend&nickname=Weekend%20trip")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.group_details_fragment })
        assertEquals("weekend", StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!.getString("channel_id"))
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Weekend trip", "Ben")) })
    }
}
