package com.lannotix.mobile

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
class ChatJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }

        /**
         * Taps the chat home header's icon [n] once the header shows: 0 new chat, 1 friends, 2 settings (the chats tab's).
         * They are found under the header's tag, apart from the other icon buttons on screen.
         */
        fun tapHeaderIcon(activity: Activity, n: Int) {
            val icons = { ComposeWalk.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "chat_header_view" }
                .flatMap { ComposeWalk.tree(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            assertTrue(StartWalk.until { icons().size == 3 })
            icons()[n].config[SemanticsActions.OnClick].action!!.invoke()
            StartWalk.settle()
        }

        /** Taps item [id] of the open conversation's toolbar menu, once the loaded channel has put it there. */
        fun tapChatMenu(activity: Activity, id: Int) {
            val menu = { fragment<ChatFragment>(activity)?.toolbarView?.menu }
            assertTrue(StartWalk.until { menu()?.findItem(id)?.isVisible == true })
            menu()!!.performIdentifierAction(id, 0)
            StartWalk.settle()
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
