/*
 * Opens the gift voucher list from the Account menu against the stub profile service and checks
 * that a voucher seeded for the logged-in user shows its reference, type and formatted expiry,
 * with the list laid out below the page's toolbar. The class's servers are registered once through
 * AccountJobTest.server, which is given the gift vouchers menu item.
 */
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

/** The Account menu's gift vouchers item opens the voucher list with the user's vouchers from the profile service (reference, type, expiry), below the page's toolbar. */
@RunWith(RobolectricTestRunner::class)
class GiftVouchersJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("giftVoucher:Gift vouchers") }

    @Test fun giftVouchersListTheUsersVouchers() {
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "Account")
        assertTrue(StartWalk.until { "My account information" in StartWalk.texts(activity) })
        // Seeded after login and before the item is tapped, under the id SsoManager reports for
        // the current user; the expiration 2099-12-31T00:00:00Z is what must appear as Valid until
        // 31 Dec 2099.
        LifeServer.addVoucher(SsoManager.getUserId(), Json.parseToJsonElement("""{"voucherIssuanceKey":"GIFT-7Q2X","reference":"R1",
            "availableAmount":50.0,"currencyCode":"MYR","expiration":"2099-12-31T00:00:00Z","status":0,"type":"Gift voucher"}""").jsonObject)
        StartWalk.step(activity, "Gift vouchers")
        // The voucher page is a destination of the graph hosted by app_nav_host_fragment, so that
        // host's controller is looked up by its id.
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.voucherFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).containsAll(listOf("R1", "Gift voucher", "Valid until 31 Dec 2099")) })
        assertTrue(StartWalk.shownBelow(activity.findViewById(R.id.voucher_list), activity.findViewById(R.id.toolbar)))
    }
}
