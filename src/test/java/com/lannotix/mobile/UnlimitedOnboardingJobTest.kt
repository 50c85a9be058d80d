package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.teltezo.TelteZoServer

/** Unlimited onboarding: with android_enable_unlimited_deals on, the unlimited link keeps a user who holds no pass on the onboarding,
 * greeted by name and priced from the cheapest pass on sale; its button opens the plan listing of the passes on sale. */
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
        TelteZoServer.addPass(Json.parseToJsonElement(
            """{"id":8,"name":"Unlimited Asean Plus","priceCents":49900,"priceCurrency":"MYR"}""").jsonObject)
        TelteZoServer.addPass(Json.parseToJsonElement(
            """{"id":9,"name":"Unlimited Borneo","priceCents":19900,"priceCurrency":"MYR"}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://unlimited")
        // The button is named once the user's passes have come: with none, the onboarding stays.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Find out more" in StartWalk.texts(activity) })
        assertEquals(R.id.TelteZoOnboardingFragment, StartWalk.navController(activity)?.currentDestination?.id)
        assertTrue(StartWalk.texts(activity).toString(), "Hi Ana!" in StartWalk.texts(activity))
        assertTrue(StartWalk.texts(activity).toString(), "From MYR199/year" in StartWalk.texts(activity))
        StartWalk.step(activity, "Find out more")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.telteZoPlanListingFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Choose your subscription plan" in StartWalk.texts(activity) })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.texts(activity).containsAll(
            listOf("Unlimited Borneo", "199", "Unlimited Asean Plus", "499")))
    }
}
