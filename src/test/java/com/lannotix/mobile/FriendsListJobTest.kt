package com.lannotix.mobile

import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class FriendsListJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("personalInfo:Personal information")
            ChatServer.register()
        }
    }

    /** The chat home's friends icon opens the friends list: a row for the other member of each of the user's one-to-one chats. */
    @Test fun friendsListShowsTheOneToOneChats() {
        val me = StartWalk.register("")!!
        ChatServer.addChannel("ana-ben", "Ben", mapOf(me to "analim", "friend-1" to "ben"))
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Chat")
        ChatJobTest.tapHeaderIcon(activity, 1) // the chat home's friends icon
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.friendsListFragment })
        val list = activity.findViewById<ViewGroup>(R.id.friends_list)
        assertTrue(StartWalk.until { StartWalk.find(list, "friend-1") != null }) // a row's first line is the friend's loyalty id
    }
}
