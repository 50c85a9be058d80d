package com.lannotix.mobile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.stepsGuest.VerifiedGuestFragment
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.faces.FacesServer
import stubs.settings.SettingsServer
import stubs.sso.SsoServer

/** A verified traveller opens FACES from a check-in page: the verified screen's More offers Manage guests, which lists the guests the traveller enrolled; a verified guest opens at the guest's verified screen, whose travel document opens its preview (with the guest's nationality). */
@RunWith(RobolectricTestRunner::class)
class FacesGuestJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            FacesServer.register()
            SettingsServer.register()
        }

        // A 1x1 BMP whose bytes are all ASCII: a photo the faces service keeps.
        private val PHOTO = listOf(66, 77, 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0,
            0, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 32, 64, 96, 0).map { it.toChar() }.joinToString("")

        private fun verified(firstName: String) = JSONObject().put("isVerified", true)
            .put("personalInfo", JSONObject().put("firstName", firstName).put("lastName", "Lim"))
            .put("solleBexInfo", JSONObject().put("documentNo", "A1234567").put("documentType", "P"))
            .put("biometricInfo", JSONObject().put("faceTemplate", "template"))

        /** StartWalk's start and log-in (the check-in page's FACES tests begin there). */
        fun startLoggedIn(): Activity = StartWalk.start().also { StartWalk.logIn(it) }
    }

    @Test fun verifiedTravellerManagesTheGuestsEnrolled() {
        SettingsServer.put("android_faces_manage_guests", "1")
        val userId = StartWalk.register("")!!
        FacesServer.enrol(userId, verified("Ana"), PHOTO)
        // Ben's passport was issued by Malaysia to an Indonesian.
        val ben = verified("Ben").apply { getJSONObject("solleBexInfo").put("issuingCountry", "MYS").put("nationalityCode", "IDN") }
        FacesServer.enrol("guest-ben", ben, PHOTO, creatorSsoId = userId)
        val activity = startLoggedIn()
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
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.verifiedFragment })
        shadowOf(faces).clickMenuItem(com.lannotix.faces.R.id.more)
        val sheet = { faces.supportFragmentManager.findFragmentById(com.lannotix.faces.R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull() }
        assertTrue(StartWalk.until { sheet()?.dialog?.window?.decorView?.let { "Manage guests" in StartWalk.texts(it) } == true })
        StartWalk.tap(StartWalk.find(sheet()!!.dialog!!.window!!.decorView, "Manage guests"))
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.manageGuestFragment })
        // Off the verified screen the window gets its system bars back: content no longer runs under the status bar.
        assertTrue(StartWalk.until { (faces.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0 })
        assertTrue(StartWalk.until { "Ben" in StartWalk.texts(faces) })
        StartWalk.step(faces, "Ben")
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.verifiedGuestFragment })
        (faces.supportFragmentManager.findFragmentById(com.lannotix.faces.R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as VerifiedGuestFragment).binding!!.solleBex.performClick() // the travel document
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.solleBexPreviewGuestBottomSheet })
        assertTrue(StartWalk.until { sheet()?.dialog?.window?.decorView?.let { StartWalk.texts(it).containsAll(listOf("Ben", "A1234567", "Indonesia")) } == true })
    }
}
