package com.lannotix.mobile

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.currency.CurrencyServer

/** Change currency: the Account menu's Currency lists the currency file's currencies (fetched at the start); the one
 * picked is kept, and back on the menu the Currency row shows it. */
@RunWith(RobolectricTestRunner::class)
class CurrencyJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("currency:Currency")
            CurrencyServer.register()
            CurrencyServer.addCurrency("en-GB", "MYR", "Malaysian Ringgit")
            CurrencyServer.addCurrency("en-GB", "SGD", "Singapore Dollar")
        }
    }

    @Test fun pickedCurrencyShowsInTheMenu() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        assertFalse("SGD" in StartWalk.texts(activity))
        StartWalk.step(activity, "Currency")
        assertTrue(StartWalk.until { "SGD - Singapore Dollar" in StartWalk.texts(activity) })
        StartWalk.step(activity, "SGD - Singapore Dollar")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.nav_bottom_new_account_menu })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "SGD" in StartWalk.texts(activity) })
    }
}
