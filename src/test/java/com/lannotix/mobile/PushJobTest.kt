/*
 * Drives one push through the app's messaging service in a logged-in app and follows its
 * notification back into the running activity. The points member is added before the push, so the
 * linked points history has a balance to show once it opens. Control goes from onMessageReceived
 * to the shadow notification manager, then to the content intent's send and the next started
 * activity that Robolectric records. Last comes callActivityOnNewIntent on the activity already
 * running, which is how the intent reaches the screen here.
 */
package com.lannotix.mobile

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.lannotix.core.utils.SsoManager
import com.lannotix.service.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.bigrewards.BigRewardsServer

/** A push with a title, a message and a link: the app posts its own notification, which opens the linked screen. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            BigRewardsServer.register()
        }
    }

    @Test fun pushPostsANotificationThatOpensItsLink() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        BigRewardsServer.addMember(SsoManager.getUserId(), 1250, 12.5)
        // The title and message keys are checked against the notification's title and text; the
        // uri key is the link that the tap must open.
        val message = RemoteMessage.Builder("sender@fcm.example").setMessageId("m1")
            .setData(mapOf("title" to "Points update", "message" to "See your points", "uri" to "airasia://pointshistory")).build()
        // Robolectric builds and creates the service so its lifecycle runs, then the test calls it
        // directly with the message, in the way Firebase would.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Posting may happen later than the call, so the test waits for a notification with this
        // title before picking it at the next line.
        assertTrue(StartWalk.until { manager.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Points update" } })
        val notification = manager.allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == "Points update" }
        assertEquals("See your points", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        notification.contentIntent.send()
        // Sending the content intent only records a started activity on the shadow application;
        // the test takes that intent and checks it targets MainActivity2.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity2::class.java.name, opened.component!!.className)
        // The recorded intent is delivered to the open activity as a new intent; the 1250 points
        // added above should then show as "1250.0 pts".
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, opened)
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "1250.0 pts" in StartWalk.texts(activity) })
    }
}
