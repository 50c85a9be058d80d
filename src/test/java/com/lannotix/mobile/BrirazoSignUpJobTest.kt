package com.lannotix.mobile

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The BriraZo sign-up link opens the wallet's sign-up page; its Sign up starts the BriraZo set-up at the mobile number. */
@RunWith(RobolectricTestRunner::class)
class BrirazoSignUpJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun signUpLinkStartsTheBrirazoSetUp() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // A link that reaches the running app (a notification, another app) comes as a new intent.
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("airasia://bigpaylite/signup")))
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.brirazo_sign_up })
        assertTrue(StartWalk.until { "Pay with ease" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Sign up")
        val started = shadowOf(activity).nextStartedActivityForResult!!.intent
        assertEquals("com.brirazo.libs.BrirazoMainActivity", started.component!!.className)
        val setUp = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started).setup().get()
        assertTrue(StartWalk.until { StartWalk.navController(setUp)?.currentDestination?.id == R.id.mobileNumberFragment })
        assertTrue(StartWalk.until { "Enter your mobile number" in StartWalk.texts(setUp) })
    }
}
