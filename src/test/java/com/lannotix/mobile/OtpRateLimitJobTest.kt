package com.lannotix.mobile

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.poovam.pinedittextfield.PinField
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.sso.SsoServer

/** With the SSO client flag off and codes on for the public, the email login page's sign-up form asks for a code to verify
 * the phone on each continue; once the sign-in service limits the requests, the wait screen tells how long to wait, and
 * its try-again returns to the form. */
@RunWith(RobolectricTestRunner::class)
class OtpRateLimitJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
        }
    }

    @Test
    fun signUpCodeRequestsUntilTheServerLimitsThemShowTheWait() {
        SettingsServer.put("enable_sso_client_v2", "0")
        SsoServer.configure("sms-service-provider", JsonObject(mapOf("isEnabledForPublic" to JsonPrimitive(true))))
        val activity = StartWalk.start()
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertEquals(R.id.loginFragment, main.currentDestination!!.id)
        StartWalk.step(activity, "Signup")
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.signUpFragment })
        activity.findViewById<CheckBox>(R.id.huaweiCheckSignupTnC).isChecked = true
        activity.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.signupDetailFragment })
        var codes = 0
        while (codes <= 3 && main.currentDestination!!.id == R.id.signupDetailFragment) {
            SignUpJobTest.fillForm(activity as FragmentActivity, "citra@example.com", "Citra", "Dewi", "176543210").btnContinue.performClick()
            assertTrue(StartWalk.until {
                main.currentDestination!!.id in setOf(R.id.verifyOtpFragment, R.id.otpRateLimitFragment)
            })
            if (main.currentDestination!!.id == R.id.verifyOtpFragment) {
                codes++
                if (codes == 1) refusedCodeSignsNobodyUp(activity)
                // Back to the form, as to change the number.
                activity.onBackPressedDispatcher.onBackPressed()
                assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.signupDetailFragment })
            }
        }
        assertEquals(3, codes)
        assertEquals(R.id.otpRateLimitFragment, main.currentDestination!!.id)
        assertTrue(StartWalk.texts(activity).toString(),
            StartWalk.texts(activity).any { Regex("try again in \\d+ minutes?", RegexOption.IGNORE_CASE).containsMatchIn(it) })
        activity.findViewById<View>(R.id.try_again_button).performClick()
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.signupDetailFragment })
    }

    /** A code that the service refuses (400) shakes the code field and keeps the page, and signs nobody up. The sign-up's
     * verification posts the refusal without the service's error, so no message shows (README). */
    private fun refusedCodeSignsNobodyUp(activity: android.app.Activity) {
        val pin = activity.findViewById<PinField>(R.id.edit_text_otp)
        pin.setText(if (SsoServer.lastOtp["citra@example.com"] == "000000") "111111" else "000000")
        assertTrue(StartWalk.until { pin.animation != null })
        assertEquals(R.id.verifyOtpFragment, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertEquals(null, SsoServer.fieldsOf("citra@example.com"))
    }
}
