/*
 * Opens the same group share link twice, first from the Home tab just after login and then while
 * the group's chat is open. Both times it must land on the group details page showing the group's
 * name and the member Ben. Between the two, back must return to the main screen, and the chat must
 * have loaded its message.
 */
package com.lannotix.mobile

import androidx.navigation.Navigation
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

    /** A group's share link opens the group's details page with the group's members: from the Home tab, and over its chat. */
    @Test fun shareLinkOpensTheGroupDetails() {
        val me = StartWalk.register("")!!
        ChatServer.addChannel("weekend", "Weekend trip", mapOf(me to "Ana", "friend-1" to "Ben"), "groupConversation", setOf(me))
        ChatServer.addMessage("weekend", "friend-1", "Who brings snacks?")
        // channelUrl carries the channel id weekend that was seeded above, and nickname carries
        // the URL-encoded group name.
        val link = "https://www.example.com/chat/share?channelUrl=weekend&nickname=Weekend%20trip"
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.deepLink(activity, link)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.group_details_fragment })
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Weekend trip", "Ben")) })
        (activity as MainActivity2).onBackPressedDispatcher.onBackPressed()
        // Back from the details page must lead to mainFragment in the app host, so the details
        // page was placed over the main screen.
        assertTrue(StartWalk.until { Navigation.findNavController(activity, R.id.app_nav_host_fragment).currentDestination?.id == R.id.mainFragment })
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Weekend trip" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Weekend trip")
        // Waiting for the message makes sure the chat has loaded before the second link is opened
        // over it.
        assertTrue(StartWalk.until { "Who brings snacks?" in StartWalk.texts(activity) })
        StartWalk.deepLink(activity, link)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.group_details_fragment })
        // The channel_id argument shows that the details page was opened for this channel and is
        // not a page left over from the first visit.
        assertEquals("weekend", StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!.getString("channel_id"))
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Weekend trip", "Ben")) })
    }
}
