/*
 * Checks that a MoEngage-style FCM data push, handed straight to the app's messaging service, is
 * listed in the chat home's Notifications tab. The settings stub is given a single tab, "All", and
 * the test logs in before delivering the push. It then opens Chat and that tab and waits until the
 * tab name, the push title and its alert text all show.
 */
package com.lannotix.mobile

import com.google.firebase.messaging.RemoteMessage
import com.lannotix.service.MyFirebaseMessagingService
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class ChatInboxJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** A MoEngage push reaches the app's push service; the chat home's Notifications tab lists it from the inbox under its tab. */
    @Test fun aPushedMessageShowsInTheNotificationsTab() {
        SettingsServer.put("chat_notifications_tab", """["All"]""") // the tabs of the notifications page
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // The sender and message ids are arbitrary; the title and alert travel in the data map's
        // gcm_title and gcm_alert entries.
        val push = RemoteMessage.Builder("sender@fcm.example").setMessageId("moe-1")
            .setData(mapOf("moengage" to "1", "gcm_title" to "Fare sale", "gcm_alert" to "Fares from 9")).build()
        // The service is built and created by Robolectric and called directly, without going
        // through FCM delivery.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        StartWalk.step(activity, "Chat")
        StartWalk.step(activity, activity.getString(R.string.notification_title))
        // The failure message is the screen's text, so a failed wait shows what was on screen.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).containsAll(listOf("All", "Fare sale", "Fares from 9")) })
    }
}
