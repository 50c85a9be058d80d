package com.lannotix.mobile

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class ConverseJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** A conversation of the chat home opens with its messages, and a text typed and sent reaches the chat service; the field then empties and the send button goes. */
    @Test fun aConversationSendsAText() {
        val me = StartWalk.register("")
        ChatServer.addChannel("trip-crew", "Trip crew", mapOf(me to "Ana", "friend-1" to "Ben"))
        ChatServer.addMessage("trip-crew", "friend-1", "See you at the gate")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Trip crew" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Trip crew")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_fragment })
        assertTrue(StartWalk.until { "See you at the gate" in StartWalk.texts(activity) })
        activity.findViewById<EditText>(R.id.message_edittext).setText("Boarding now")
        assertTrue(StartWalk.until { "Send" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Send")
        assertTrue(StartWalk.until { ChatServer.texts("trip-crew").lastOrNull() == "Boarding now" })
        assertTrue(StartWalk.until { "Boarding now" in StartWalk.texts(activity.findViewById<View>(R.id.message_list_recyclerview)) })
        assertTrue(StartWalk.until { activity.findViewById<EditText>(R.id.message_edittext).text.isEmpty() && "Send" !in StartWalk.texts(activity) })
    }
}
