/*
 * Sets up the settings and pass services once for the class. The one test then drives the app from
 * login through a deep link to the pass home and on to the activation screen. It checks both the
 * navigation destination and the names shown.
 */
package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.teltezo.TelteZoServer

/** Pass activation: a flight widget of the pass home takes a holder who has not named the pass's traveller to the activation form, filled with the name the service holds. */
@RunWith(RobolectricTestRunner::class)
class ActivatePassJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            TelteZoServer.register()
        }
    }

    @Test
    fun flightWidgetOpensTheActivationForm() {
        SettingsServer.put("android_enable_unlimited_deals", "1")
        // has_name_changed is false, which is the holder-without-named-traveller case that leads
        // to the form. pass_id 7 matches the widget's passes_id, which ties the widget to this
        // purchase.
        TelteZoServer.addPurchase("ana@example.com", Json.parseToJsonElement(
            """{"id":11,"pass_id":7,"pass_title":"Unlimited Asean","status":"active","has_name_changed":false}""").jsonObject)
        TelteZoServer.addWidget(Json.parseToJsonElement(
            """{"id":1,"product_name":"Flight","is_native":true,"title":"Flights","button_text":"Book flights","passes_id":[7]}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://unlimited")
        // The first argument prints the on-screen texts if the wait times out, so a failure shows
        // what was there instead.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Book flights" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Book flights")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.activatePassFragment })
        // The names Ana and Lim are not in the purchase JSON; they come from the service's record
        // of the signed-in user.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Unlimited Asean", "Ana", "Lim")) })
    }
}
