package com.lannotix.mobile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.home.HomeServer

/** The wallet home's settings action opens the wallet settings with their quick links. */
@RunWith(RobolectricTestRunner::class)
class WalletSettingsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            HomeServer.putPage("6", Json.parseToJsonElement("""[{"type":"actionWidgetV3","data":{"actionWidgetV3":{"data":[
                {"heading":{"widgetName":"ACTION_WIDGET_VOUCHERS"},"data":[{"buttonTitle":"2 vouchers"}]}]}}}]""") as JsonArray)
        }
    }

    @Test fun settingsActionOpensTheWalletSettings() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Wallet")
        assertTrue(StartWalk.until { "2 vouchers" in StartWalk.texts(activity) })
        assertTrue(clickLastHeaderIcon())
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.walletSettings })
        assertTrue(StartWalk.until { "My checkout cards" in StartWalk.texts(activity) })
    }

    /** The header's end action (settings): its icons are all named alike, so the last icon of "wallet_header". */
    private fun clickLastHeaderIcon(): Boolean {
        val header = ComposeWalk.nodes(null).first { it.config.getOrNull(SemanticsProperties.TestTag) == "wallet_header" }
        var node: SemanticsNode? = ComposeWalk.tree(header).last { "IconView" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
}
