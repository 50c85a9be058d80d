package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The BriraZo settings' Security and legal opens the wallet's legal page in the BriraZo web view. */
@RunWith(RobolectricTestRunner::class)
class BrirazoWebPageJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = BrirazoDashboardJobTest.server() }

    @Test fun securityAndLegalOpensTheLegalPage() {
        val sdk = BrirazoDashboardJobTest.openBrirazo("acc5", "FULL", "4.00")
        assertTrue(StartWalk.until { "4.00" in StartWalk.texts(sdk) })
        // The settings action (an icon without text) is the top bar's last
        assertTrue(BrirazoDashboardJobTest.clickWhere(sdk) { nodes ->
            val top = nodes.minOf { it.boundsInRoot.top }
            nodes.filter { it.boundsInRoot.top == top }.maxByOrNull { it.boundsInRoot.left }
        })
        assertTrue(StartWalk.until { "Security and legal" in StartWalk.texts(sdk) })
        StartWalk.step(sdk, "Security and legal")
        assertTrue(StartWalk.until { StartWalk.navController(sdk)?.currentDestination?.id == R.id.webViewFragment })
        assertTrue(StartWalk.until { "Legal" in StartWalk.texts(sdk) })
    }
}
