package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.teltezo.TelteZoServer

/** Unlimited onboarding: with android_enable_unlimited_deals on, the unlimited link keeps a user who holds no pass on the onboarding,
 * greeted by name; its button opens the plan listing. */
@RunWith(RobolectricTestRunner::class)
class UnlimitedOnboardingJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            TelteZoServer.register()
        }
    }

    @Test
    fun unlimitedLinkShowsTheOnboardingToAUserWithoutAPass() {
        SettingsServer.put("android_enable_unlimited_deals", "1")
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://unlimited")
        // The button is named once the user's passes have come: with none, the onboarding stays.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Find out more" in StartWalk.texts(activity) })
        assertEquals(R.id.TelteZoOnboardingFragment, StartWalk.navController(activity)?.currentDestination?.id)
        assertTrue(StartWalk.texts(activity).toString(), "Hi Ana!" in StartWalk.texts(activity))
        StartWalk.step(activity, "Find out more")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.telteZoPlanListingFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Choose your subscription plan" in StartWalk.texts(activity) })
    }
}
