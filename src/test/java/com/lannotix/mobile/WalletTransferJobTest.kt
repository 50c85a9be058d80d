package com.lannotix.mobile

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.wallet.fragment.WalletRecentTransactionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.settings.SettingsServer

/** With BriraZo linking and paying on, the BriraZo view's Pay opens the BriraZo transfer (scan QR) page. */
@RunWith(RobolectricTestRunner::class)
class WalletTransferJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            SettingsServer.register()
        }
    }

    @Test fun brirazoPayOpensTheTransferPage() {
        SettingsServer.put("brirazo_linking_enabled", "1")
        SettingsServer.put("android_enable_brirazo_pay_version", "1")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // RootBeer finds the build host's su and calls every Robolectric device rooted; this one is a phone that is not
        GlobalApplicationHelper.isDeviceRooted = false
        StartWalk.deepLink(activity, "airasia://aapocket?screen=briraZoWallet")
        StartWalk.settle()
        val started = shadowOf(activity).nextStartedActivity!!
        val wallet = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started).setup().get()
        assertTrue(StartWalk.until { StartWalk.navController(wallet)?.currentDestination?.id == R.id.walletRecentTransactionFragment })
        // The layout's buttons carry no text, so the Pay button is found by its binding
        val home = (wallet as FragmentActivity).supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment as WalletRecentTransactionFragment
        assertEquals(View.VISIBLE, home.binding!!.btnPay.visibility)
        home.binding!!.btnPay.performClick(); StartWalk.settle()
        val page = shadowOf(wallet).nextStartedActivity!!
        assertEquals("com.lannotix.ui.webview.WebViewActivity", page.component!!.className)
        assertTrue(page.getStringExtra("extra_url")!!.endsWith("/scanqr"))
    }
}
