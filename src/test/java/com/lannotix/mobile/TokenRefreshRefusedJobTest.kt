package com.lannotix.mobile

import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.SsoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.sso.SsoServer

/** A session the sign-in service has ended (SsoServer.endNextSession: the login's refresh token is refused at once,
 * as after a logout on another device) with an access token already expired: the first request that needs the token,
 * the sign-in flow's own right after the one-time code, asks for a refresh, the service refuses it
 * (RefreshTokenNotFound) and the SSO client logs the user out, who stays on the sign-in pages. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshRefusedJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server() }

    @Test fun aRefusedRefreshLogsTheUserOut() {
        StartWalk.register("")
        SsoServer.expireNextAccessToken()
        SsoServer.endNextSession()
        val activity = StartWalk.start()
        // StartWalk.logIn's steps: the login page's mobile number and the one-time code.
        assertTrue(StartWalk.until { ComposeWalk.type(activity.window.decorView, "Mobile number", "123456789") })
        StartWalk.step(activity, "Login")
        assertTrue(StartWalk.until { "pin_input_0" in StartWalk.texts(activity) })
        // The code page says what it asks for.
        assertTrue(StartWalk.texts(activity).toString(), activity.getString(R.string.sso_verify_otp_text_title) in StartWalk.texts(activity))
        SsoServer.lastOtp["+60123456789"]!!.forEachIndexed { i, c -> StartWalk.step(activity, "pin_input_$i=$c") }
        StartWalk.step(activity, "verify_otp_submit_button")
        // The refused refresh ends the session: the client's forced-logout listener brings the main screen back with its
        // forceLogout flag, SsoManager says logged out, no refresh was handed out, and the user is not let past the
        // sign-in pages to the main page.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(StartWalk.until {
            generateSequence { shadowOf(app).nextStartedActivity }.any {
                it.component?.className == MainActivity2::class.java.name && it.getBooleanExtra("forceLogout", false)
            }
        })
        assertFalse(SsoManager.isLoggedIn())
        assertEquals(0, SsoServer.refreshes)
        assertEquals(R.id.ssoFragment, StartWalk.navController(activity)!!.currentDestination!!.id)
    }
}
