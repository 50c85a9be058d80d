package com.lannotix.mobile

import android.content.Intent
import android.net.Uri
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.scandocument.ui.ScanDocumentActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.faces.FacesServer

/**
 * A check-in page enrols a traveller whose FACES profile has a selfie and no travel document: the enrolment opens at
 * the passport step, whose Scan your passport opens the document scanner.
 */
@RunWith(RobolectricTestRunner::class)
class ScanDocumentJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            FacesServer.register()
        }
    }

    @Test fun passportStepOpensTheDocumentScanner() {
        val userId = StartWalk.register("")!!
        FacesServer.enrol(userId, JSONObject().put("personalInfo", JSONObject().put("firstName", "Ana").put("lastName", "Lim")), "")
        val activity = FacesGuestJobTest.startLoggedIn()
        StartWalk.deepLink(activity, "airasia://deals?url=" + Uri.encode("https://www.carrier.example/checkin") + "&title=Check-in")
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.webViewFragment })
        val handler = FacesJobTest.pageHandler(activity, "toolbarHandler")
        handler.javaClass.getMethod("enrolFaces", String::class.java)
            .invoke(handler, """{"pnr":"ABC123","firstName":"Ana","lastName":"Lim"}""")
        var started: Intent? = null
        assertTrue(StartWalk.until {
            shadowOf(activity).nextStartedActivity?.also { started = it }?.component?.className == FacesMainActivity::class.java.name
        })
        val faces = Robolectric.buildActivity(FacesMainActivity::class.java, started).setup().get()
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.passportStepGuestFragment })
        // The step's button (its step list shows the same title above it).
        assertTrue(ComposeWalk.click(faces.window.decorView, "Scan your passport"))
        // The scanner's SDK signs in at its maker's fixed service: the test stops at the scanner's start.
        assertTrue(StartWalk.until { shadowOf(faces).nextStartedActivity?.component?.className == ScanDocumentActivity::class.java.name })
    }
}
