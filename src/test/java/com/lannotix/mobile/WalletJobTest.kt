package com.lannotix.mobile

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.wallet.v3.WalletHomeViewModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.bigrewards.BigRewardsServer
import stubs.home.HomeServer
import stubs.payment.PaymentServer
import stubs.settings.SettingsServer

/**
 * The Wallet tab opens the wallet home, whose cards are the content service's wallet page: the BriraZo card with the
 * linked wallet's balance, the rewards card with the member's points and the vouchers card.
 */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            HomeServer.putPage("6", Json.parseToJsonElement("""[{"type":"actionWidgetV3","data":{"actionWidgetV3":{"data":[
                {"heading":{"widgetName":"ACTION_WIDGET_BRIRAZO","title":"BriraZo"},"data":[]},
                {"heading":{"widgetName":"ACTION_WIDGET_REWARDS","title":"Rewards"},"data":[]},
                {"heading":{"widgetName":"ACTION_WIDGET_VOUCHERS","title":"Vouchers"},
                 "data":[{"buttonTitle":"3 vouchers to use","deeplink":"airasia://vouchers"}]}]}}}]""") as JsonArray)
        }

        /** With BriraZo linking on, logs in a user whose linked BriraZo wallet holds MYR 73.25, with 3,100 reward points, and opens the Wallet tab. */
        fun openWallet(): Activity {
            SettingsServer.put("brirazo_linking_enabled", "1")
            // The user's BriraZo link holds for a day, and the wallet is there when the app asks for its balance at login
            val user = StartWalk.register(",\"brirazoLinkExpiresAt\":\"${System.currentTimeMillis() + 86_400_000}\"")
            PaymentServer.addWallet(user, "acc43", "73.25")
            BigRewardsServer.addMember(user, 3100, 31.0)
            val activity = StartWalk.start()
            // RootBeer finds the build host's su and calls every Robolectric device rooted (before the login asks); this phone is not
            GlobalApplicationHelper.isDeviceRooted = false
            StartWalk.logIn(activity)
            GlobalApplicationHelper.isDeviceRooted = false
            StartWalk.step(activity, "Wallet")
            return activity
        }
    }

    @Test fun walletTabShowsTheWalletCards() {
        val activity = openWallet()
        assertEquals(R.id.nav_bottom_wallet, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until { "3 vouchers to use" in StartWalk.texts(activity) })
        assertTrue(StartWalk.texts(activity).toString(),
            StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Wallet balance", "MYR", "73.25")) })
        val cards = ViewModelProvider(activity as ComponentActivity)[WalletHomeViewModel::class.java].walletCardsUiState.value
        assertEquals(WalletSummaryType.REWARDS, cards.rewardSummaryItem?.type)
        // The rewards card leaves its loading state for the member's points
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Points", "3,100")) })
    }
}
