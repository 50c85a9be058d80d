/*
 * Drives the scanner launchers of QRCodeScannerHelper from a fragment inside a Robolectric
 * activity. Each launch starts ScannerActivity, and the test fakes what that activity returns
 * through the activity's shadow. One launcher hands its callback the scanned text; the other hands
 * it the whole ActivityResult.
 */
package com.lannotix.scanner.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lannotix.scanner.ui.ScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QRCodeScannerHelperTest {

    /**
     * Both launchers are registered while the fragment is being constructed, before commitNow
     * attaches it to the activity.
     */
    class ChatScreen : Fragment() {
        val texts = mutableListOf<String>()
        val results = mutableListOf<ActivityResult>()
        val chatLauncher = QRCodeScannerHelper.registerScannerResult(this, errorMsgType = true, tracking = "chat") { texts += it }
        val webLauncher = QRCodeScannerHelper.registerScannerResult(this, useOpenCV = false) { results += it }
    }

    /** A scan opens ScannerActivity for the caller's line of business and hands back what it read. */
    @Test
    fun scanOpensTheScannerAndHandsBackTheText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = ChatScreen()
        // commitNow attaches the fragment at once, so its launchers can start activities straight
        // after.
        activity.supportFragmentManager.beginTransaction().add(screen, "chat").commitNow()

        screen.chatLauncher.launch(null)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, started.intent.component?.className)
        // The tracking argument travels as this extra, and errorMsgType travels as
        // show_error_on_screen.
        assertEquals("chat", started.intent.getStringExtra("comes_from_which_lob"))
        assertTrue(started.intent.getBooleanExtra("show_error_on_screen", false))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("QRCode", "id=1&nickname=a"))
        // A closed scanner hands back nothing.
        screen.chatLauncher.launch(null)
        val again = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        // Results reach the callbacks through the main looper, so the looper is run before the
        // callbacks' lists are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The QRCode extra of the OK result is passed on unchanged.
        assertEquals(listOf("id=1&nickname=a"), screen.texts)

        // A code read from a picked image comes back as 111; the web view gets it under "result".
        screen.webLauncher.launch(null)
        val web = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(web.intent, 111, Intent().putExtra("get_qr_result", "https://example.org"))
        shadowOf(Looper.getMainLooper()).idle()
        // The 111 result reaches the callback with its code replaced by REQUEST_CODE.
        assertEquals(QRCodeScannerHelper.REQUEST_CODE, screen.results.single().resultCode)
        assertEquals("https://example.org", screen.results.single().data?.getStringExtra("result"))
    }
}
