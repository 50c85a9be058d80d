package com.lannotix.mobile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class FindPeopleJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** The chat's find-people link opens the user search, which lists the chat service's user of the nickname typed, or of its start in any case;
     * cleared and typed again, the same nickname lists the user again. */
    @Test fun findPeopleListsAUserByNickname() {
        ChatServer.addUser("friend-2", "chloe")
        ChatServer.addUser("friend-3", "Dominic")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        (activity as MainActivity2).handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://life/search")))
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.search_user_fragment })
        activity.findViewById<EditText>(R.id.search_edit_text).setText("dom")
        assertTrue(StartWalk.until { "Dominic" in StartWalk.texts(activity.findViewById<View>(R.id.channel_recycler_view)) })
        activity.findViewById<EditText>(R.id.search_edit_text).setText("chloe")
        assertTrue(StartWalk.until { "chloe" in StartWalk.texts(activity.findViewById<View>(R.id.channel_recycler_view)) })
        // Cleared, the list is emptied (and hidden); the same nickname typed again searches again.
        val list = activity.findViewById<ViewGroup>(R.id.channel_recycler_view)
        activity.findViewById<EditText>(R.id.search_edit_text).setText("")
        assertTrue(StartWalk.until { (0 until list.childCount).none { "chloe" in StartWalk.texts(list.getChildAt(it)) } })
        activity.findViewById<EditText>(R.id.search_edit_text).setText("chloe")
        assertTrue(StartWalk.until { "chloe" in StartWalk.texts(list) })
    }
}
