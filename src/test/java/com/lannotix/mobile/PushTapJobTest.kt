/*
 * Posts two pushes through one service instance and checks that the first notification still
 * carries the first message. The loop waits for each notification before sending the next, so the
 * order of posting is fixed. The content intent is not sent: its shadow's saved intent is read
 * instead, and the "notification" extra is cast to NotificationModel.
 */
package com.lannotix.mobile

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.lannotix.model.NotificationModel
import com.lannotix.service.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Two pushes posted one after the other, neither tapped yet: a tap on the first opens the first message, not the second. */
@RunWith(RobolectricTestRunner::class)
class PushTapJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun eachNotificationOpensItsOwnMessage() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Each push has its own message id ("m301", "m302") and "id" value, so the two cannot be
        // taken for one message.
        for ((id, title) in listOf("301" to "First notice", "302" to "Second notice")) {
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setMessageId("m$id")
                .setData(mapOf("title" to title, "message" to "Read more", "id" to id)).build())
            assertTrue(StartWalk.until { manager.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == title } })
        }
        val first = manager.allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == "First notice" }
        // The second push must not change what the first notification opens; had it overwritten
        // the first intent's extra, the title read here would be "Second notice".
        val opened = shadowOf(first.contentIntent).savedIntent.getSerializableExtra("notification") as NotificationModel
        assertEquals("First notice", opened.title)
    }
}
