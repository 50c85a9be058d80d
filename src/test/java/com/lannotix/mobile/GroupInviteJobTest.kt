/*
 * Walks from the chat list into a group's chat, opens its More menu and picks the invite-link item
 * from the bottom sheet. The share page must then show the group's name and a link built from the
 * invite base string plus the channel id, and following that link as a deep link must open the
 * group's chat. The private helpers reach the sheet's dialog window and find a view by exact text,
 * because the sheet is outside the activity's view tree.
 */
package com.lannotix.mobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class GroupInviteJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** A group's "More" menu offers its operator the invite link, whose page shows the group's name and link as a QR code; the link opens the group through the app's deep links. */
    @Test fun groupMenuInvitesByLink() {
        val me = StartWalk.register("")!!
        ChatServer.addChannel("weekend", "Weekend trip", mapOf(me to "Ana", "friend-1" to "Ben"), "groupConversation", setOf(me))
        ChatServer.addMessage("weekend", "friend-1", "Who brings snacks?")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Weekend trip" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Weekend trip")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_fragment })
        assertTrue(StartWalk.until { "Who brings snacks?" in StartWalk.texts(activity) })
        ChatJobTest.tapChatMenu(activity, R.id.groupChannel) // the toolbar's "More"
        val invite = activity.getString(R.string.invite_via_link)
        // The sheet lives in its own dialog window, so it is searched through sheet() rather than
        // the activity's texts, and the wait repeats until both the sheet and the item exist.
        assertTrue(StartWalk.until { sheet(activity)?.let { find(it, invite) } != null })
        StartWalk.tap(find(sheet(activity)!!, invite)!!)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.group_chat_share })
        // Example: the invite_link_base string followed by weekend, which must appear as text on
        // the share page.
        val link = activity.getString(R.string.invite_link_base) + "weekend"
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Weekend trip", link)) })
        // Opening the same link must land in the chat whose channel_id is weekend.
        StartWalk.deepLink(activity, link)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_fragment })
        assertEquals("weekend", StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!.getString("channel_id"))
    }

    /** The window of the open bottom sheet (a dialog of its own). */
    private fun sheet(activity: Activity): View? {
        // Recursive: returns the given fragments followed by all of their descendants.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        // Takes the first DialogFragment whose dialog has a window and returns its decor view, or
        // null when no sheet is open.
        return all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { it.dialog?.window?.decorView }
    }

    /**
     * Depth-first, exact whole-text match on TextViews only; returns the first hit in child order,
     * or null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
