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

/** Unlimited plans: a pass link takes a pass holder, with passes on sale, to the plan listing of the passes on sale. */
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
        StartWalk.deepLink(activity, "airasia://unlimited/passes?id=8")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.telteZoPlanListingFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Unlimited Asean Plus" in StartWalk.texts(activity) })
    }
}
