package com.lannotix.mobile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The BriraZo dashboard's add button asks the wallet service for the DuitNow account and opens the top-up page with its number. */
@RunWith(RobolectricTestRunner::class)
class BrirazoTopUpJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = BrirazoDashboardJobTest.server() }

    @Test fun addButtonOpensTheTopUpPageWithTheDuitNowAccount() {
        val sdk = BrirazoDashboardJobTest.openBrirazo("acc2", "FULL", "12.00", duitNowId = "5012345678")
        assertTrue(StartWalk.until { "12.00" in StartWalk.texts(sdk) })
        // The add button (an icon without text) stands on the balance's line, after it
        val balance = ComposeWalk.nodes(sdk.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "12.00" } == true }.boundsInRoot
        assertTrue(BrirazoDashboardJobTest.clickWhere(sdk) { nodes ->
            nodes.firstOrNull { it.boundsInRoot.left >= balance.right && it.boundsInRoot.top < balance.bottom && it.boundsInRoot.bottom > balance.top }
        })
        assertTrue(StartWalk.until { StartWalk.navController(sdk)?.currentDestination?.id == R.id.topUpFragment })
        assertTrue(StartWalk.texts(sdk).toString(), StartWalk.until { "5012345678" in StartWalk.texts(sdk) })
    }
}
