package com.lannotix.mobile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class ChatRoomV6JobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** With the revamped chat room on, a conversation of the chat home opens in it with its messages, longer than the
     * screen: at its newest message, at the bottom below the older ones. A text typed and sent reaches the chat service
     * and shows in the room. */
    @Test fun aConversationSendsATextInTheRevampedRoom() {
        SettingsServer.put("chatroom_v6_revamp_enabled", "1")
        val me = StartWalk.register("")
        ChatServer.addChannel("trip-crew", "Trip crew", mapOf(me to "Ana", "friend-1" to "Ben"))
        // the chat service stamps each with the time, by which the room orders them: each a few milliseconds apart
        for (i in 1..30) { ChatServer.addMessage("trip-crew", "friend-1", "Earlier $i"); Thread.sleep(2) }
        ChatServer.addMessage("trip-crew", "friend-1", "See you at the gate")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Trip crew" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Trip crew")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_fragment_v6 })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "See you at the gate" in StartWalk.texts(activity) })
        assertFalse("Earlier 1" in StartWalk.texts(activity)) // the oldest lies above, out of sight
        fun top(text: String) = ComposeWalk.nodes(activity.window.decorView)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot.top
        assertTrue(top("Earlier 30") < top("See you at the gate")) // the one before it shows above it
        StartWalk.step(activity, activity.getString(R.string.chat_edit_text_suggestion) + "=Boarding now")
        // the send button, which shows once there is text: the clickable node made last
        ComposeWalk.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.maxBy { it.id }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(StartWalk.until { ChatServer.texts("trip-crew").lastOrNull() == "Boarding now" })
        assertTrue(StartWalk.until { "Boarding now" in StartWalk.texts(activity) }) // the room shows it as sent
    }
}
