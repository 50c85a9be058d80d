/*
 * Sends a sticker from a chat conversation. Setup turns sticker messages on and seeds a channel, a
 * message and one sticker. The test opens the chat, reaches the input's attach icon through its
 * data binding, picks Sticker, and taps the first tile in the sheet's grid. The chat stub must
 * then hold exactly that sticker's URL as the channel's only file. The helpers flatten the
 * fragment tree so that nested chat and dialog fragments can be found.
 */
package com.lannotix.mobile

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.databinding.LayoutChatInputBinding
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class ChatStickersJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** With sticker messages on, the chat input's attachments offer the stickers of the chat service; one tapped is sent to the conversation. */
    @Test fun aStickerIsSent() {
        // Sticker messages are offered only when this setting is on.
        SettingsServer.put("android_gif_messages_enable_version", "1")
        val me = StartWalk.register("")!!
        ChatServer.addChannel("trip-crew", "Trip crew", mapOf(me to "Ana", "friend-1" to "Ben"))
        ChatServer.addMessage("trip-crew", "friend-1", "See you at the gate")
        // This is the only sticker seeded, so the first grid tile is it and its URL is the file
        // expected at the end.
        ChatServer.addSticker("travel", "Travel", "plane", "https://example.com/stickers/plane.png")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Trip crew" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Trip crew")
        assertTrue(StartWalk.until { "See you at the gate" in StartWalk.texts(activity) })
        // `single()` fails unless exactly one ChatFragment is in the tree. The `!!` fails if its
        // binding is gone.
        val input = all(activity).filterIsInstance<ChatFragment>().single().binding!!.chatInputView
        // The input's first child carries the inflated input layout. `getBinding` returns the
        // binding tied to it, or null, which the `!!` turns into a failure.
        DataBindingUtil.getBinding<LayoutChatInputBinding>(input.getChildAt(0))!!.attachIcon.performClick() // the attach icon
        val label = "Sticker" // the attachment's label (sticker_message_label), in plain words
        assertTrue(StartWalk.until { label in StartWalk.texts(activity) })
        StartWalk.step(activity, label)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.stickersFragment })
        // The `?: 0` keeps waiting while the sheet or its grid is not there yet.
        assertTrue(StartWalk.until { (stickers(activity)?.childCount ?: 0) > 0 })
        stickers(activity)!!.getChildAt(0).performClick()
        // The list equality requires exactly one file on the channel, so a duplicate send fails
        // too.
        assertTrue(StartWalk.until { ChatServer.files("trip-crew") == listOf("https://example.com/stickers/plane.png") })
    }

    /**
     * Gives every fragment in the activity: first the top-level ones, then, for each of them, its
     * descendants from its child manager. The recursion ends at empty lists.
     */
    private fun all(activity: android.app.Activity): List<Fragment> {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        return all((activity as FragmentActivity).supportFragmentManager.fragments)
    }

    /** The sticker grid of the open stickers sheet. */
    private fun stickers(activity: android.app.Activity): RecyclerView? =
        all(activity).filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<View>(R.id.recycler_view_gifs) as? RecyclerView }
}
