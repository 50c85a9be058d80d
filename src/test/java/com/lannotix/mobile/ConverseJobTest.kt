/*
 * Walks one chat conversation against the chat stub. It registers a user, adds a channel with one
 * message from another member, then logs in and opens that channel from the Chat tab. A text goes
 * in through the input field and the send step. The test checks that both the stub's message list
 * and the screen's list end with it, and that the input resets. Finally, raw touch events make a
 * rightward swipe on the received message's row, which should bring up the reply bar with that
 * message. Every asynchronous effect is awaited with StartWalk.until.
 */
package com.lannotix.mobile

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * A conversation of the chat home opens with its messages, and a text typed and sent reaches the chat service; the
     * field then empties and the send button goes. The reply bar shows only once a message is replied to (a swipe to the
     * right on it), and then shows that message.
     */
    @Test fun aConversationSendsAText() {
        val me = StartWalk.register("")
        // Members map a user id to a display name. "Ben" is the name the reply bar shows later.
        ChatServer.addChannel("trip-crew", "Trip crew", mapOf(me to "Ana", "friend-1" to "Ben"))
        ChatServer.addMessage("trip-crew", "friend-1", "See you at the gate")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Trip crew" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Trip crew")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_fragment })
        assertTrue(StartWalk.until { "See you at the gate" in StartWalk.texts(activity) })
        activity.findViewById<EditText>(R.id.message_edittext).setText("Boarding now")
        // Send shows only while the field holds text, so the step waits for it to appear.
        assertTrue(StartWalk.until { "Send" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Send")
        // lastOrNull gives null on an empty channel, so the check keeps polling instead of
        // throwing.
        assertTrue(StartWalk.until { ChatServer.texts("trip-crew").lastOrNull() == "Boarding now" })
        assertTrue(StartWalk.until { "Boarding now" in StartWalk.texts(activity.findViewById<View>(R.id.message_list_recyclerview)) })
        assertTrue(StartWalk.until { activity.findViewById<EditText>(R.id.message_edittext).text.isEmpty() && "Send" !in StartWalk.texts(activity) })
        val replying = activity.findViewById<TextView>(R.id.layout_chat_input_1)
        assertFalse(replying.isShown)
        val list = activity.findViewById<RecyclerView>(R.id.message_list_recyclerview)
        // Climbs from the text's view to the list's direct child, which is the whole row. first
        // throws if the text is not inside the list.
        val row = generateSequence(StartWalk.find(list, "See you at the gate")) { it.parent as? View }.first { it.parent == list }
        // top and bottom are relative to the list, so y is the row's middle in the list's
        // coordinates. t is the shared down time.
        val (y, t) = (row.top + row.bottom) / 2f to SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            // i is 0 to 3, so x is 0.1, 0.4, 0.7 and 0.7 of the width. minOf keeps the lift where
            // the last move ended. Event times run t to t+150 ms, a swipe of 60% of the width to
            // the right.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, list.width * (0.1f + 0.3f * minOf(i, 2)), y, 0))
        }
        assertTrue(StartWalk.until { replying.isShown && replying.text.toString() == "Replying to Ben" })
        // The quoted row shows the replied message's text.
        assertEquals("See you at the gate", activity.findViewById<TextView>(R.id.layout_chat_input_3).text.toString())
    }
}
