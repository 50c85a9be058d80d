/*
 * Delivers a marketing campaign push to the app's messaging service with notification grouping on.
 * The notification is checked under id 101 for its title and group, and id 1 must be a group
 * summary. Sending its content intent must start MainActivity2. Delivering that intent to the
 * running activity then shows the rewards points seeded for the user.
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
import stubs.settings.SettingsServer

/** A CleverTap campaign push (grouping on): the app posts it in its channel's group with a summary, and a tap opens its link. */
@RunWith(RobolectricTestRunner::class)
class CleverTapPushJobTest {
    companion object {
        /**
         * Runs once before the class's tests: the local server starts, then the settings and
         * rewards stubs register on it.
         */
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            SettingsServer.register()
            BigRewardsServer.register()
        }
    }

    @Test fun campaignPushIsGroupedAndOpensItsLink() {
        // Grouping of these pushes is on only with this setting.
        SettingsServer.put("android_enable_ct_notification_grouping_version", "1")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // Login comes first, so `SsoManager.getUserId()` has an id to seed the 1250 points under.
        BigRewardsServer.addMember(SsoManager.getUserId(), 1250, 12.5)
        // The data map carries the push's title ("nt"), text ("nm") and link ("wzrk_dl").
        // "wzrk_cid" is set to "Promotional".
        val message = RemoteMessage.Builder("sender@fcm.example").setMessageId("m3").setData(mapOf("wzrk_pn" to "true",
            "wzrk_cid" to "Promotional", "nt" to "Points week", "nm" to "Double points on every flight",
            "wzrk_dl" to "airasia://pointshistory")).build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The push is handled off the test's flow, so the test waits for id 101 before it reads
        // it.
        assertTrue(StartWalk.until { manager.getNotification(101) != null })
        val notification = manager.getNotification(101)
        assertEquals("Points week", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("General & Promotional", notification.group)
        // `and` binds tighter than `!=`, so this tests whether the summary flag bit is set.
        assertTrue(manager.getNotification(1).flags and Notification.FLAG_GROUP_SUMMARY != 0)
        notification.contentIntent.send()
        // Robolectric records the started activity rather than launching it, so the intent is read
        // back here.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity2::class.java.name, opened.component!!.className)
        // The intent is handed to the already open activity through `onNewIntent`, as a tap would
        // do with the app running.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, opened)
        // The seeded 1250 points show as "1250.0 pts".
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "1250.0 pts" in StartWalk.texts(activity) })
    }
}
