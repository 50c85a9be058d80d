/*
 * Opens the wallet, follows a pocket deep link that starts a separate wallet activity, and builds
 * that activity from the recorded intent. It then checks the wallet's screen: its destination, the
 * balance texts, and that the notice sits below the balance.
 */
package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pocket link opens the wallet's own screens at the recent transactions: the linked BriraZo wallet's balance, and
 * below it that its transactions are in the BriraZo app.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPocketJobTest {
    /**
     * Reuses the server setup of WalletJobTest, so both classes start from the same server state
     * before any test of this class runs.
     */
    companion object { @JvmStatic @BeforeClass fun server() = WalletJobTest.server() }

    @Test fun pocketLinkOpensTheRecentTransactions() {
        val activity = WalletJobTest.openWallet()
        StartWalk.deepLink(activity, "airasia://aapocket?screen=briraZoWallet")
        StartWalk.settle()
        // The link starts another activity instead of switching screens in place. Robolectric only
        // records the start, so the test must build that activity itself.
        val started = shadowOf(activity).nextStartedActivity!!
        assertEquals("com.lannotix.wallet.WalletActivity", started.component!!.className)
        // The recorded intent is passed on to the new activity, so the wallet reads whatever the
        // link put into it.
        val wallet = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started).setup().get()
        assertTrue(StartWalk.until { StartWalk.navController(wallet)?.currentDestination?.id == R.id.walletRecentTransactionFragment })
        // The first argument prints the texts found, so a failed wait shows what the screen held
        // instead.
        assertTrue(StartWalk.texts(wallet).toString(), StartWalk.until {
            StartWalk.texts(wallet).containsAll(listOf("MYR", "73.25", "Your transactions are in the BriraZo app"))
        })
        assertTrue(StartWalk.shownBelow(StartWalk.find(wallet.window.decorView, "Your transactions are in the BriraZo app")!!,
            wallet.findViewById(R.id.tv_current_balance_number)))
    }
}
