/*
 * Feeds a hand-built push into the app's messaging service and checks the notification that it
 * posts. Setup turns on the notifications hub and its display through the settings stub. The
 * push's data names a channel inside its chatx JSON. The test then finds the posted notification
 * by its text and checks its title and its group.
 */
package com.lannotix.mobile

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.lannotix.service.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class ChatNotificationJobTest {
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

    /** A chat message pushed through the notifications hub shows as the app's chat notification, grouped by its channel. */
    @Test fun aPushedChatMessageIsNotified() {
        // Both settings must be "1" for the hub push to be shown as a notification.
        SettingsServer.put("cnh_enabled", "1")
        SettingsServer.put("cnh_show_notification", "1")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // Builds the push's data as plain string pairs. "fromCnh" and "type" route the push as a
        // hub chat message.
        val push = Bundle().apply {
            putString("fromCnh", "true"); putString("type", "CHAT"); putString("referenceId", "m-1")
            putString("title", "Ben"); putString("body", "See you at the gate")
            putString("chatx", """{"channel":{"channel_id":"trip-crew"},"sender":{"id":"friend-1"}}""")
        }
        // The service is built through Robolectric's lifecycle, and `onMessageReceived` is then
        // called directly, as if the push had arrived.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val manager = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        assertTrue(StartWalk.until { manager.allNotifications.any { it.extras.getString("android.text") == "See you at the gate" } })
        // This is the same notification the wait found. `first` would throw if it had disappeared.
        val shown = manager.allNotifications.first { it.extras.getString("android.text") == "See you at the gate" }
        assertEquals("Ben", shown.extras.getString("android.title"))
        // The group is "chat_" followed by the channel_id from chatx, so "trip-crew" gives
        // "chat_trip-crew".
        assertEquals("chat_trip-crew", shown.group)
    }
}
