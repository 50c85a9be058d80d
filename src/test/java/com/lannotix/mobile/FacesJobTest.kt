package com.lannotix.mobile

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.ui.webview.WebViewFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.faces.FacesServer

/** A check-in web page asks the app to enrol a passenger's face: the faces enrolment opens at the guest's selfie step, whose More sheet offers to skip. */
@RunWith(RobolectricTestRunner::class)
class FacesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            FacesServer.register()
        }

        /** The JavaScript interface [name] of the web page on screen: no script runs here, so tests make the page's calls. */
        fun pageHandler(activity: android.app.Activity, name: String): Any {
            val page = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment as WebViewFragment
            // The bridges act only for the app's own pages, as each page's start tells them.
            assertTrue(StartWalk.until { page.webView?.url != null })
            shadowOf(page.webView).webViewClient.onPageStarted(page.webView, page.webView!!.url, null)
            return shadowOf(page.webView).getJavascriptInterface(name)
        }
    }

    @Test fun webPageEnrolFacesOpensTheGuestSelfieStep() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://deals?url=" + Uri.encode("https://www.carrier.example/checkin") + "&title=Check-in")
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.webViewFragment })
        val handler = pageHandler(activity, "toolbarHandler")
        handler.javaClass.getMethod("enrolFaces", String::class.java)
            .invoke(handler, """{"pnr":"ABC123","firstName":"Ana","lastName":"Lim"}""")
        var started: Intent? = null
        assertTrue(StartWalk.until {
            shadowOf(activity).nextStartedActivity?.also { started = it }?.component?.className == FacesMainActivity::class.java.name
        })
        val faces = Robolectric.buildActivity(FacesMainActivity::class.java, started).setup().get()
        // The selfie needs the camera: the job stops at the step's screen.
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.selfieStepGuestFragment })
        assertTrue(StartWalk.until { "Take a selfie" in StartWalk.texts(faces) })
        // The step's More opens the more-action sheet, which offers to skip FACES.
        shadowOf(faces).clickMenuItem(com.lannotix.faces.R.id.more)
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.moreActionBottomSheet })
        val sheet = faces.supportFragmentManager.findFragmentById(com.lannotix.faces.R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(StartWalk.until { "Skip FACES" in StartWalk.texts(sheet.dialog!!.window!!.decorView) })
    }
}
