package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.home.HomeServer

/** The Wallet tab opens the wallet home, whose cards are the content service's wallet page. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            HomeServer.putPage("6", Json.parseToJsonElement("""[{"type":"actionWidgetV3","data":{"actionWidgetV3":{"data":[
                {"heading":{"widgetName":"ACTION_WIDGET_VOUCHERS","title":"Vouchers"},
                 "data":[{"buttonTitle":"3 vouchers to use","deeplink":"airasia://vouchers"}]}]}}}]""") as JsonArray)
        }
    }

    @Test fun walletTabShowsTheWalletHome() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Wallet")
        assertEquals(R.id.nav_bottom_wallet, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { "wallet_header" in StartWalk.texts(activity) })
        assertTrue(StartWalk.until { "3 vouchers to use" in StartWalk.texts(activity) })
    }
}
