package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Wallet tab opens the wallet home with its header. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun walletTabShowsTheWalletHome() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Wallet")
        assertEquals(R.id.nav_bottom_wallet, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { "wallet_header" in StartWalk.texts(activity) })
    }
}
