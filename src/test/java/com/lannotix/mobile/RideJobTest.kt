/*
 * Sends ride pushes through fresh service instances and checks one notification, id 49382, that
 * they keep up to date. The test turns on cnh_enabled and grants POST_NOTIFICATIONS before the app
 * starts. It then checks the first push's body, the ongoing flag, and a pending job of the same id
 * that points at RideStatusService. Starting that job by hand sets RideStatusService.running, and
 * a second push must change the same notification's text.
 */
package com.lannotix.mobile

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.lannotix.push.RideStatusService
import com.lannotix.service.MyFirebaseMessagingService
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.settings.SettingsServer

/** Ride pushes of the notifications hub: the ride's status shows as one ongoing notification, and the ride job that it schedules keeps it up to date. */
@RunWith(RobolectricTestRunner::class)
class RideJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            SettingsServer.register()
        }
    }

    /**
     * Every call builds a new service and sends fromCnh, type RIDE and event trip_update, with the
     * message id also used as referenceId, so "ride1" and "ride2" differ.
     */
    private fun push(id: String, body: String) = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setMessageId(id).setData(mapOf("fromCnh" to "true",
            "type" to "RIDE", "event" to "trip_update", "referenceId" to id, "title" to "Your ride", "body" to body)).build())

    @Test fun ridePushesShowTheRideStatus() {
        SettingsServer.put("cnh_enabled", "1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted on the shadow application so that the app is allowed to post notifications.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Reads the notification by its id on each call; it is null until one is posted.
        fun ride() = manager.getNotification(49382)
        push("ride1", "Driver is 3 min away")
        assertTrue(StartWalk.until { ride()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Driver is 3 min away" })
        // The infix and binds tighter than !=, so this tests the ongoing bit of the flags.
        assertTrue(ride()!!.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val jobs = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        assertTrue(StartWalk.until { jobs.allPendingJobs.any { it.id == 49382 && it.service.className == RideStatusService::class.java.name } })
        val job = Robolectric.buildService(RideStatusService::class.java).create().get()
        // The job is started by hand on its own instance, with no job parameters.
        job.onStartJob(null)
        assertTrue(RideStatusService.running)
        // After the job has started, the new body must show on the same id, 49382, and not in a
        // second notification.
        push("ride2", "Driver has arrived")
        assertTrue(StartWalk.until { ride()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Driver has arrived" })
    }
}
