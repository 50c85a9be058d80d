/*
 * Opens the credit account page twice. The first visit, with no credits, must show the empty
 * state. Two credits are then added to the stub for the signed-in user, and the page is popped and
 * opened again so it lists them. The expected total is their sum, 120.50 + 30 = 150.50.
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
import stubs.creditaccount.CreditAccountServer
import stubs.settings.SettingsServer

/** With android_enable_credit_account on, the Account menu's credit account item opens the credit account: the user's
 * credits from the credit account service (booking number, amount, expiry) and their total, without the empty state,
 * which shows alone while the user has no credits. */
@RunWith(RobolectricTestRunner::class)
class CreditAccountJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("creditAccount:Credit account")
            SettingsServer.register()
            CreditAccountServer.register()
        }
    }

    @Test fun creditAccountListsTheUsersCredits() {
        // Set before the app starts, so the credit account item is enabled from launch.
        SettingsServer.put("android_enable_credit_account", "1")
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        // Kept as a list so the second visit can check that none of it remains.
        val empty = listOf("No transactions", "So far, nothing yet.")
        StartWalk.step(activity, "Credit account")
        assertTrue(StartWalk.until {
            androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment).currentDestination?.id == R.id.creditAccountFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(empty) })

        for (credit in listOf("""{"createdDate":"01 Dec 2026","PNR":"K7QX2M","expiryDate":"31 Dec 2027","amount":"120.50"}""",
                """{"createdDate":"05 Dec 2026","PNR":"P3LM8A","expiryDate":"05 Jun 2027","amount":"30"}"""))
            // The credits are keyed by the signed-in user's id, as the page looks them up for that
            // user.
            CreditAccountServer.addCredit(SsoManager.getUserId(), Json.parseToJsonElement(credit).jsonObject)
        // Leaving and reopening the page makes it load the credits again. settle lets the pop
        // finish before the next tap.
        androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment).popBackStack()
        StartWalk.settle()
        StartWalk.step(activity, "Credit account")
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).let {
            // Both credits and the total must show, and the empty-state texts must be gone.
            it.containsAll(listOf("150.50", "K7QX2M", "120.50", "31 Dec 2027", "P3LM8A", "30")) && it.none(empty::contains) } })
    }
}
