package com.lannotix.mobile

import com.lannotix.core.utils.SsoManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.life.LifeServer

/** The Account menu's gift vouchers item opens the voucher list with the user's vouchers from the profile service (reference, type, expiry). */
@RunWith(RobolectricTestRunner::class)
class GiftVouchersJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("giftVoucher:Gift vouchers") }

    /**
     * StartWalk.start() and logIn(), given the time a busy machine takes: the splash's set-up and the log-in's calls run
     * off the main thread and may outlast the waits of start() and logIn(), which count the main looper's time.
     */
    private fun startAndLogIn(): android.app.Activity {
        val activity = StartWalk.start()
        StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id != R.id.splashFragment }
        try {
            StartWalk.logIn(activity)
        } catch (e: AssertionError) {
            val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
            if (!StartWalk.until { main.currentDestination?.id == R.id.mainFragment }) throw e
        }
        return activity
    }

    @Test fun giftVouchersListTheUsersVouchers() {
        val activity = startAndLogIn()
        StartWalk.step(activity, "Account")
        assertTrue(StartWalk.until { "My account information" in StartWalk.texts(activity) })
        LifeServer.addVoucher(SsoManager.getUserId(), Json.parseToJsonElement("""{"voucherIssuanceKey":"GIFT-7Q2X","reference":"R1",
            "availableAmount":50.0,"currencyCode":"MYR","expiration":"2099-12-31T00:00:00Z","status":0,"type":"Gift voucher"}""").jsonObject)
        StartWalk.step(activity, "Gift vouchers")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.voucherFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).containsAll(listOf("R1", "Gift voucher", "Valid until 31 Dec 2099")) })
    }
}
