package com.lannotix.mobile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.brirazolite.BriraZoLiteServer

/**
 * The BriraZo sign-up link opens the wallet's sign-up page; its Sign up starts the BriraZo set-up at the mobile number,
 * whose Send code asks the wallet service for a code and goes on to the code's entry, which takes the code in full.
 */
@RunWith(RobolectricTestRunner::class)
class BrirazoSignUpJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            BriraZoLiteServer.register()
        }
    }

    @Test fun signUpLinkStartsTheBrirazoSetUp() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://bigpaylite/signup")
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.brirazo_sign_up })
        assertTrue(StartWalk.until { "Pay with ease" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Sign up")
        val started = shadowOf(activity).nextStartedActivityForResult!!.intent
        assertEquals("com.brirazo.libs.BrirazoMainActivity", started.component!!.className)
        val setUp = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started).setup().get()
        assertTrue(StartWalk.until { StartWalk.navController(setUp)?.currentDestination?.id == R.id.mobileNumberFragment })
        assertTrue(StartWalk.until { "Enter your mobile number" in StartWalk.texts(setUp) })
        StartWalk.step(setUp, "Mobile number=123456789")
        StartWalk.step(setUp, "Send code")
        assertTrue(StartWalk.until { StartWalk.navController(setUp)?.currentDestination?.id == R.id.otpFragment })
        assertTrue(StartWalk.until { "Enter verification code" in StartWalk.texts(setUp) })
        // The code field (a number field without a label) takes the whole of the code sent
        val code = BriraZoLiteServer.lastOtp.getValue("123456789")
        val field = ComposeWalk.nodes(setUp.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        assertTrue(StartWalk.texts(setUp).toString(), StartWalk.until { code in StartWalk.texts(setUp) })
    }
}
