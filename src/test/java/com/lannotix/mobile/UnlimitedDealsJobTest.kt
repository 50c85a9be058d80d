/*
 * Checks the pass home of a pass holder under Robolectric. The setup starts the shared server and
 * the settings and pass stubs once. The test seeds the flag, one active purchase of pass 7 and two
 * native widgets, then signs in and follows the unlimited link. Each widget lists the passes it
 * serves in passes_id, so only the flights widget matches the purchase.
 */
package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.teltezo.TelteZoServer

/** Unlimited deals: with android_enable_unlimited_deals on, the unlimited link takes a user who holds a pass to the pass home, titled with
 * the pass, with the button of each line of business that serves the pass. */
@RunWith(RobolectricTestRunner::class)
class UnlimitedDealsJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            TelteZoServer.register()
        }
    }

    @Test
    fun unlimitedLinkOpensThePassHomeOfAPassHolder() {
        SettingsServer.put("android_enable_unlimited_deals", "1")
        TelteZoServer.addPurchase("ana@example.com", Json.parseToJsonElement(
            """{"id":11,"pass_id":7,"pass_title":"Unlimited Asean","status":"active"}""").jsonObject)
        // passes_id [7] matches the purchase's pass_id 7, so "Book a flight" is expected on the
        // pass home.
        TelteZoServer.addWidget(Json.parseToJsonElement(
            """{"id":1,"product_name":"flights","is_native":true,"translated_title":"Flights","button_text":"Book a flight","passes_id":[7]}""").jsonObject)
        // passes_id [8] matches no purchase, so "Book a hotel" must stay absent.
        TelteZoServer.addWidget(Json.parseToJsonElement(
            """{"id":2,"product_name":"hotels","is_native":true,"translated_title":"Hotels","button_text":"Book a hotel","passes_id":[8]}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://unlimited")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.TelteZoHomeFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Hi Ana!" in StartWalk.texts(activity) })
        // The title comes from the purchase's pass_title.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "You are using Unlimited Asean" in StartWalk.texts(activity) })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Book a flight" in StartWalk.texts(activity) })
        // The absence is checked once, without until, and only after "Book a flight" has appeared,
        // so the widgets have rendered by then; a wait for absence would succeed at once.
        assertFalse(StartWalk.texts(activity).toString(), "Book a hotel" in StartWalk.texts(activity))
    }
}
