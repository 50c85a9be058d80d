package com.lannotix.mobile

import android.app.Application
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.network.HttpMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import stubs.settings.SettingsServer

/**
 * A check-in web page shares the boarding pass file: the app downloads it, offers it in the share chooser once the
 * download completes, and the app the user picks there is tracked (ApplicationSelectorReceiver) as a tap of the
 * check-in confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingPassShareJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            SettingsServer.register()
        }
    }

    @Test fun webPageSharesTheBoardingPassAndThePickedAppIsTracked() {
        SettingsServer.put("enable_snowplow", "1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://deals?url=" + Uri.encode("https://www.carrier.example/checkin") + "&title=Check-in")
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.webViewFragment })
        // As on a device, the public Downloads folder lies in the external storage's root (Robolectric keeps the two apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val handler = FacesJobTest.pageHandler(activity, "pwaJSHandler")
        handler.javaClass.getMethod("shareBoardingPassFile", String::class.java).invoke(handler, "https://www.example.com/checkin/bp.pdf")
        // The download manager is handed the file; when it reports the download complete, the chooser offers the PDF.
        val downloads = app.getSystemService(DownloadManager::class.java)!!
        assertTrue(StartWalk.until { shadowOf(downloads).requestCount == 1 })
        val id = downloads.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        var chooser: Intent? = null
        assertTrue(StartWalk.until { shadowOf(app).nextStartedActivity?.also { chooser = it }?.action == Intent.ACTION_CHOOSER })
        assertEquals("application/pdf", chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // The system (Android 15's chooser reads the sender under EXTRA_CHOOSER_RESULT_INTENT_SENDER) tells the chooser's
        // sender which app was picked; the pick is tracked.
        chooser!!.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!.sendIntent(app, 0,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")), null, null)
        val tracker = Snowplow.createTracker(app, "appTracker", "https://track.example", HttpMethod.POST)
        assertTrue(StartWalk.until {
            synchronized(tracker.events) { tracker.events.filterIsInstance<Structured>().any { it.category == "check-in|confirmation" && it.action == "tap" && it.label == "checked-in guests" } }
        })
    }
}
