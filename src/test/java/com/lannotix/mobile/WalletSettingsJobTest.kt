package com.lannotix.mobile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet home's settings action opens the wallet settings: their quick links and, for a linked BriraZo wallet, its rows and Unlink. */
@RunWith(RobolectricTestRunner::class)
class WalletSettingsJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = WalletJobTest.server() }

    @Test fun settingsActionOpensTheWalletSettings() {
        val activity = WalletJobTest.openWallet()
        assertTrue(StartWalk.until { "73.25" in StartWalk.texts(activity) })
        assertTrue(clickLastHeaderIcon())
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.walletSettings })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).containsAll(listOf("My checkout cards", "BriraZo", "Unlink BriraZo account"))
        })
    }

    /** The header's end action (settings): its icons are all named alike, so the last icon of "wallet_header". */
    private fun clickLastHeaderIcon(): Boolean {
        val header = ComposeWalk.nodes(null).first { it.config.getOrNull(SemanticsProperties.TestTag) == "wallet_header" }
        var node: SemanticsNode? = ComposeWalk.tree(header).last { "IconView" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
}
