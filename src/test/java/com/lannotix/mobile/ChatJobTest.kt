package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** The cradled Chat button opens the chat home, which lists the user's conversations from the chat service. */
    @Test fun chatButtonShowsTheConversations() {
        val me = StartWalk.register("")
        ChatServer.addChannel("trip-crew", "Trip crew", mapOf(me to "Ana", "friend-1" to "Ben"))
        ChatServer.addMessage("trip-crew", "friend-1", "See you at the gate")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertEquals(R.id.nav_bottom_main_chat_v3, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Trip crew", "See you at the gate")) })
    }
}
