package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The BriraZo dashboard's settings open the BriraZo settings, whose Unlink unlinks the wallet and closes the BriraZo screens. */
@RunWith(RobolectricTestRunner::class)
class BrirazoSettingsJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = BrirazoDashboardJobTest.server() }

    @Test fun settingsUnlinkTheWallet() {
        val sdk = BrirazoDashboardJobTest.openBrirazo("acc3", "FULL", "8.00")
        assertTrue(StartWalk.until { "8.00" in StartWalk.texts(sdk) })
        // The settings action (an icon without text) is the top bar's last
        assertTrue(BrirazoDashboardJobTest.clickWhere(sdk) { nodes ->
            val top = nodes.minOf { it.boundsInRoot.top }
            nodes.filter { it.boundsInRoot.top == top }.maxByOrNull { it.boundsInRoot.left }
        })
        assertTrue(StartWalk.until { StartWalk.navController(sdk)?.currentDestination?.id == R.id.settingsFragment })
        assertTrue(StartWalk.until { "Unlink BriraZo" in StartWalk.texts(sdk) })
        StartWalk.step(sdk, "Unlink BriraZo")
        // The dialog is a window of its own
        assertTrue(StartWalk.until { ComposeWalk.click(null, "Unlink") })
        assertTrue(StartWalk.until { sdk.isFinishing })
    }
}
