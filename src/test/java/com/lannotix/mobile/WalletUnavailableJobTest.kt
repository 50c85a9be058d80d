package com.lannotix.mobile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.wallet.data.WalletPageState
import com.lannotix.wallet.v3.WalletHomeViewModel
import kotlinx.serialization.json.JsonArray
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.home.HomeServer

/**
 * The Wallet tab with a wallet page of no cards, nothing cached and no static fallback page for the locale: the wallet
 * home ends in its error state rather than loading for ever.
 */
@RunWith(RobolectricTestRunner::class)
class WalletUnavailableJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            HomeServer.putPage("6", JsonArray(emptyList()))
        }
    }

    @Test fun walletWithoutCardsShowsAnError() {
        val activity = StartWalk.start()
        GlobalApplicationHelper.isDeviceRooted = false
        StartWalk.logIn(activity)
        GlobalApplicationHelper.isDeviceRooted = false
        StartWalk.step(activity, "Wallet")
        val viewModel = ViewModelProvider(activity as ComponentActivity)[WalletHomeViewModel::class.java]
        assertTrue(viewModel.walletPageUiState.value.toString(),
            StartWalk.until { viewModel.walletPageUiState.value.state is WalletPageState.Error })
    }
}
