/*
 * Checks that muting a chat conversation for a chosen duration reaches the chat service. The chat
 * stub offers two durations and one channel that includes the registered user. The test opens the
 * channel from the Chat tab and goes to its settings. There it turns the notifications toggle off,
 * picks the second radio and confirms, then polls the stub until the channel is muted for that
 * user with the picked key. The toggle and radios are found in the Compose semantics tree by
 * property rather than by text, and click runs a node's click action directly.
 */
package com.lannotix.mobile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class MuteDurationsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** A conversation's settings: turning its notifications off offers the service's mute durations; Confirm mutes it for the one picked. */
    @Test fun aConversationIsMutedForADuration() {
        SettingsServer.put("enable_chat_swipe_options", "1")
        // The durations are added in this order, and the test clicks radio index 1 and expects 1w,
        // so it relies on the radios following this order.
        ChatServer.addMuteDuration("8h", "8 hours")
        ChatServer.addMuteDuration("1w", "1 week")
        val me = StartWalk.register("")!!
        ChatServer.addChannel("trip-crew", "Trip crew", mapOf(me to "Ana", "friend-1" to "Ben"))
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Trip crew" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Trip crew")
        ChatJobTest.tapChatMenu(activity, R.id.settings) // the conversation menu's Settings
        // This is a lambda so each call re-reads the current tree; the first node with any
        // toggleable state is taken as the notifications switch.
        val toggle = { ComposeWalk.nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        // Notifications start on, and waiting for On also waits for the settings screen to be
        // composed.
        assertTrue(StartWalk.until { toggle()?.config?.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On })
        click(toggle()!!)
        val radios = { ComposeWalk.nodes(null).filter { it.config.getOrNull(SemanticsProperties.Selected) != null } }
        // Exactly two selectable rows are expected, one per duration added, with the 1 week label
        // shown among the nodes.
        assertTrue(StartWalk.until { radios().size == 2 && ComposeWalk.nodes(null).any { "1 week" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } })
        click(radios()[1])
        // Confirm's label is read from the app's resources, so the match follows the app's own
        // string.
        assertTrue(ComposeWalk.click(null, activity.getString(R.string.confirm_label)))
        assertTrue(StartWalk.until { ChatServer.mutedFor("trip-crew", me) == "1w" })
    }

    private fun click(node: SemanticsNode) {
        // Indexing config throws if the node has no OnClick action, and the !! fails if that
        // action is null.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        StartWalk.settle()
    }
}
