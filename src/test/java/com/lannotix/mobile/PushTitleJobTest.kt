/*
 * Sends a promotion push, then a plain push, through one service instance and checks the posted
 * titles after each. The promotion's notification fields travel as a JSON string under "u", and
 * the push's own title "Big sale" differs from the payload's "Sale", so the first check shows
 * which of the two is used. titles is a lambda, so each call maps the notifications posted up to
 * then.
 */
package com.lannotix.mobile

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.lannotix.service.MyFirebaseMessagingService
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A promotion push (its notification in a "u" payload) shows the push's own title; a plain push after it shows its own. */
@RunWith(RobolectricTestRunner::class)
class PushTitleJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun plainPushAfterAPromotionShowsItsOwnTitle() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val titles = { manager.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) } }
        // JSONObject builds the payload from a map and toString turns it into text, since each
        // push data value is a string.
        val promotion = JSONObject(mapOf("action" to "HomeScreen", "title" to "Sale", "message" to "Fares from 99",
            "promoStartDate" to "", "promoEndDate" to "", "promoCode" to "", "arrivalStation" to "", "departureStation" to "",
            "alertBox" to "0")).toString()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setMessageId("m401")
            .setData(mapOf("u" to promotion, "title" to "Big sale", "body" to "Fares from 99")).build())
        // The failure message lists every title posted so far.
        assertTrue(titles().toString(), StartWalk.until { "Big sale" in titles() })
        // This push has no "u" entry; if a title were carried over from the promotion, "Points
        // update" would be missing and the wait would fail.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setMessageId("m402")
            .setData(mapOf("title" to "Points update", "message" to "See your points", "id" to "402")).build())
        assertTrue(titles().toString(), StartWalk.until { "Points update" in titles() })
    }
}
