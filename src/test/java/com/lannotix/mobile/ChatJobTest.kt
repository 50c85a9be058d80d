package com.lannotix.mobile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lannotix.chat.ui.dialog.ChatTncDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    /** The cradled Chat button opens the chat home, which shows a signed-in user the chat terms first. */
    @Test fun chatButtonShowsTheChatHome() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertEquals(R.id.nav_bottom_messages_send_bird, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { terms(activity as FragmentActivity)?.dialog?.isShowing == true })
    }

    private fun terms(activity: FragmentActivity): ChatTncDialogFragment? {
        val fragments = ArrayList<Fragment>(activity.supportFragmentManager.fragments)
        while (fragments.isNotEmpty()) {
            val f = fragments.removeAt(0)
            if (f is ChatTncDialogFragment) return f
            fragments.addAll(f.childFragmentManager.fragments)
        }
        return null
    }
}
