/*
 * Follows a pass order under Robolectric. The stub setup runs once. The test seeds the flag, a
 * purchase of pass 7 and pass 8 on sale, then follows a link to the plan listing for pass 8.
 * Robolectric's shadow activity records the activities the app starts for a result. The test reads
 * the payment intent from it and sends back RESULT_OK without ever showing the payment page.
 */
package com.lannotix.mobile

import android.app.Activity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.settings.SettingsServer
import stubs.teltezo.TelteZoServer

/** Unlimited plans: a pass link takes a pass holder, with passes on sale, to the plan listing of the passes on sale; its
 * Proceed to payment orders the pass picked and opens the order's payment page, whose result opens the pass home. */
@RunWith(RobolectricTestRunner::class)
class UnlimitedPlanListingJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            TelteZoServer.register()
        }
    }

    @Test
    fun passLinkListsThePassesOnSale() {
        SettingsServer.put("android_enable_unlimited_deals", "1")
        TelteZoServer.addPurchase("ana@example.com", Json.parseToJsonElement(
            """{"id":11,"pass_id":7,"pass_title":"Unlimited Asean","status":"active"}""").jsonObject)
        TelteZoServer.addPass(Json.parseToJsonElement(
            """{"id":8,"name":"Unlimited Asean Plus","priceCents":49900,"priceCurrency":"MYR"}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        // The query id=8 is the id of the pass seeded as on sale, not of the pass already held.
        StartWalk.deepLink(activity, "airasia://unlimited/passes?id=8")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.telteZoPlanListingFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Unlimited Asean Plus" in StartWalk.texts(activity) })
        // nextStartedActivityForResult removes each entry it returns and gives null once none is
        // left. Draining it here means the next entry read is the one Proceed to payment starts.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit // what the app started before
        StartWalk.step(activity, "Proceed to payment")
        // Peeking waits without taking the entry, leaving it for the next line to read.
        assertTrue(StartWalk.until { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val payment = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("Payment", payment.getStringExtra("extra_title"))
        // The URL must be the local server's telteZoUrl payment route with an orderId, which shows
        // an order was made before payment opened.
        assertTrue(payment.getStringExtra("extra_url"), payment.getStringExtra("extra_url")!!
            .startsWith("${LocalServer.url}/telteZoUrl/payment?orderId="))
        // Hands RESULT_OK, with no data intent, back to the activity as the payment page's result;
        // the next check expects that result to lead to the pass home.
        shadowOf(activity).receiveResult(payment, Activity.RESULT_OK, null)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.TelteZoHomeFragment })
    }
}
