/*
 * Fills the stub servers with two settings flags, a purchase, a flight widget and an offer code
 * before the app starts. It then walks from the unlimited deep link through the widget to the
 * redemption page and presses generate code. The purchase's pass_id 7 matches the widget's
 * passes_id [7], and its offer id 31 is the one given "AAU-1001", which ties the three records
 * together. has_name_changed true marks the holder who named the traveller.
 */
package com.lannotix.mobile

import android.view.View
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.teltezo.TelteZoServer

/** Pass redemption: a flight widget takes a holder who named the traveller to the redemption, where a new code of the flight offer is handed out. */
@RunWith(RobolectricTestRunner::class)
class RedeemPassJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            TelteZoServer.register()
        }
    }

    @Test
    fun generateCodeHandsOutTheOffersCode() {
        // Both flags are on the settings server before StartWalk.start runs.
        SettingsServer.put("android_enable_unlimited_deals", "1")
        SettingsServer.put("android_unlimited_deals_generate_code", "1")
        TelteZoServer.addPurchase("ana@example.com", Json.parseToJsonElement(
            """{"id":11,"pass_id":7,"pass_title":"Unlimited Asean","status":"active","has_name_changed":true,
               "pass_offers":[{"id":31,"category":"Flights"}]}""").jsonObject)
        TelteZoServer.addWidget(Json.parseToJsonElement(
            """{"id":1,"product_name":"Flight","is_native":true,"title":"Flights","button_text":"Book flights","passes_id":[7]}""").jsonObject)
        TelteZoServer.addOfferCodes(31, "AAU-1001")
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://unlimited")
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Book flights" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Book flights")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.redeemPassFragment })
        // The generate button is a view found by id and clicked directly; settle then lets the
        // page handle the result.
        activity.findViewById<View>(R.id.btn_generate_code).performClick()
        StartWalk.settle()
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "AAU-1001" in StartWalk.texts(activity) })
        // Checked once, after the code shows: handing out the code must leave the app on the
        // redemption page.
        assertTrue(StartWalk.navController(activity)?.currentDestination?.id == R.id.redeemPassFragment)
    }
}
