/*
 * Walks a user through a community chat's member list and back to its messages. The class setup
 * starts the local server once, then the chat stub, in that order. The test seeds a channel and a
 * message, logs in, opens the channel, opens Members, checks the three names, then goes back and
 * checks that the message list shows the seeded message again.
 */
package com.lannotix.mobile

import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.mobile.GroupChatJobTest.Companion.fragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChatMembersJobTest {
    companion object {
        /**
         * Runs once before the class's tests: the local server starts first, and the chat stub is
         * registered on it afterwards.
         */
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** A community's "Members" menu lists the community's members from the chat service; back from them, the chat shows its messages again. */
    @Test fun communityMembersAreListed() {
        // The `!!` fails the test at once if registration gives no id. The id becomes this user's
        // key in the channel's member map.
        val me = StartWalk.register("")!!
        // This creates three members keyed by id with their display names. The last argument makes
        // the channel a community, which is the kind this test covers.
        ChatServer.addChannel("hikers", "KL hikers", mapOf(me to "Ana", "friend-1" to "Ben", "friend-2" to "Cara"), "community")
        // "Trail at six" marks the chat as loaded, both before Members and after coming back.
        ChatServer.addMessage("hikers", "friend-2", "Trail at six")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "KL hikers" in StartWalk.texts(activity) })
        StartWalk.step(activity, "KL hikers")
        assertTrue(StartWalk.until { "Trail at six" in StartWalk.texts(activity) })
        ChatJobTest.tapChatMenu(activity, R.id.viewMembers)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_members_fragment })
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Ana", "Ben", "Cara")) })
        // Back from the members, the chat (opened by its channel id alone) shows its messages again.
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_fragment })
        // Only the chat fragment's own message list is searched, so the message counts only if the
        // chat itself shows it again.
        assertTrue(StartWalk.until {
            fragment<ChatFragment>(activity)?.binding?.messageListRecyclerview?.let { "Trail at six" in StartWalk.texts(it) } == true
        })
    }
}
