/*
 * Checks the app's live connection to the notifications hub stub and a chat send made through it.
 * With the hub on and notifications allowed, login must put a client for the user on the hub. A
 * note published to it must be posted as a notification and acknowledged by that client. The test
 * then opens a seeded chat, types, and taps Send, and the chat stub must hold the text as the
 * channel's last message.
 */
package com.lannotix.mobile

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.SsoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer
import stubs.cnh.CnhServer
import stubs.settings.SettingsServer

/** The notifications hub's live connection: once logged in the app is online on the hub as its user, posts the hub's message with its text and
 * acknowledges it; with the hub's front before the local server (as the start command registers it), a chat message the app sends reaches the chat service. */
@RunWith(RobolectricTestRunner::class)
class CnhJobTest {
    companion object {
        /**
         * Runs once before the class's tests: the local server starts first, and the settings stub
         * is registered afterwards.
         */
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            SettingsServer.register()
        }
    }

    @Test fun loggedInAppIsOnlineOnTheHub() {
        // The hub connection is used only with this setting on.
        SettingsServer.put("cnh_enabled", "1")
        ChatServer.addChannel("trip-crew", "Trip crew", mapOf(StartWalk.register("") to "Ana", "friend-1" to "Ben"))
        ChatServer.addMessage("trip-crew", "friend-1", "See you at the gate")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granting this permission lets the app post the hub's note as a notification.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // The client is matched by the logged-in user's id, so a connection under another user
        // does not count.
        assertTrue(StartWalk.until { CnhServer.online.any { it.userId == SsoManager.getUserId() } })
        val client = CnhServer.online.first { it.userId == SsoManager.getUserId() }
        // The returned note is what the client's acks are checked for.
        val note = CnhServer.publish(null, "Gate change", "Your flight now leaves from gate C12")
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(StartWalk.until { manager.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Gate change" } })
        // The text is read as a CharSequence and converted to a string for the comparison.
        assertEquals("Your flight now leaves from gate C12", manager.allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == "Gate change" }
            .extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(StartWalk.until { note in client.acks })
        StartWalk.step(activity, "Chat")
        assertTrue(StartWalk.until { "Trip crew" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Trip crew")
        assertTrue(StartWalk.until { "See you at the gate" in StartWalk.texts(activity) })
        // The text is set straight on the edit text, with no typing.
        activity.findViewById<EditText>(R.id.message_edittext).setText("Boarding now")
        // Send shows once the field has text.
        assertTrue(StartWalk.until { "Send" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Send")
        // `lastOrNull` is null on an empty channel, so the wait goes on until a message arrives.
        assertTrue(StartWalk.until { ChatServer.texts("trip-crew").lastOrNull() == "Boarding now" })
    }
}
