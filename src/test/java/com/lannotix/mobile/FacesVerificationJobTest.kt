package com.lannotix.mobile

import android.content.Intent
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.steps.VerificationStepFragment
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.faces.FacesServer
import stubs.settings.SettingsServer

/**
 * The FACES link opens the traveller's own enrolment: a travel document the service failed to verify shows on the
 * verification step, whose Retry reopens the passport step to scan it again. Its Scan your passport goes on to the
 * match step, which the profile (document and face template held) moves to its success page; Generate QR code opens
 * the verification step, whose Check status reads the profile again once the service has verified it, and the
 * completed step opens the verified screen.
 */
@RunWith(RobolectricTestRunner::class)
class FacesVerificationJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = FacesGuestJobTest.server() }

    private fun profile(verified: Boolean) = JSONObject().put("isVerified", verified)
        .put("personalInfo", JSONObject().put("firstName", "Ana").put("lastName", "Lim"))
        .put("solleBexInfo", JSONObject().put("documentNo", "A1234567").put("documentType", "P"))
        .put("biometricInfo", JSONObject().put("faceTemplate", "template"))

    @Test fun retriedDocumentGoesOnThroughMatchAndVerificationToVerified() {
        SettingsServer.put("android_new_faces_flow_enable_v2", "1")
        SettingsServer.put("faces_enable_country_list", """["MY"]""")
        val userId = StartWalk.register("")!!
        FacesServer.enrol(userId, profile(false), "")
        val activity = FacesGuestJobTest.startLoggedIn()
        // The user's country, which the device's location gives (FACES is offered in the listed countries).
        KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).countryCode = "MY"
        StartWalk.deepLink(activity, "airasia://faces")
        var started: Intent? = null
        assertTrue(StartWalk.until {
            shadowOf(activity).nextStartedActivity?.also { started = it }?.component?.className == FacesMainActivity::class.java.name
        })
        val faces = Robolectric.buildActivity(FacesMainActivity::class.java, started).setup().get()
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.verificationStepFragment })
        assertTrue(StartWalk.until { StartWalk.texts(faces).containsAll(listOf("A1234567", "Retry")) })
        StartWalk.step(faces, "Retry")
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.passportStepFragment })
        assertTrue(StartWalk.navController(faces)!!.currentBackStackEntry!!.arguments!!.getBoolean("scanAgain"))
        assertTrue(ComposeWalk.click(faces.window.decorView, "Scan your passport"))
        assertTrue(StartWalk.until {
            StartWalk.navController(faces)?.currentBackStackEntry?.let {
                it.destination.id == com.lannotix.faces.R.id.matchStepFragment && it.arguments?.getInt("state") == 1 // success
            } == true
        })
        assertTrue(StartWalk.until { "Enrolment successful for Ana Lim" in StartWalk.texts(faces) })
        assertTrue(ComposeWalk.click(faces.window.decorView, "Generate QR code"))
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.verificationStepFragment })
        FacesServer.enrol(userId, profile(true), "")
        shadowOf(faces).clickMenuItem(com.lannotix.faces.R.id.refresh) // Check status
        val row = {
            (faces.supportFragmentManager.findFragmentById(com.lannotix.faces.R.id.nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment as? VerificationStepFragment)?.binding?.rvSteps
                ?.findViewHolderForAdapterPosition(1)?.itemView
        }
        // The travel document's step completed: its button is no longer Retry.
        assertTrue(StartWalk.until { row()?.let { "Submit" in StartWalk.texts(it) } == true })
        row()!!.performClick()
        assertTrue(StartWalk.until { StartWalk.navController(faces)?.currentDestination?.id == com.lannotix.faces.R.id.verifiedFragment })
        assertTrue(StartWalk.until { "Passport: A1234567" in StartWalk.texts(faces) })
    }
}
