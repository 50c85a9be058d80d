package com.lannotix.mobile

import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.ReactToNative
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Native calls of React Native screens: ReactToNative's openURL (as the app's package builds it, on the screen's
 * activity) routes an app link that is not a booking web page through the app's deep links: the orders link opens the
 * My orders tab.
 */
@RunWith(RobolectricTestRunner::class)
class RnOpenUrlJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun openUrlOpensTheNativeScreenOfTheLink() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val context = BridgeReactContext(activity.application)
        context.onHostResume(activity)
        val reactToNative = ModulePackages().createNativeModules(context).filterIsInstance<ReactToNative>().single()
        reactToNative.openURL(JavaOnlyMap.of("title", "Orders", "url", "airasia://orders", "isPWA", false, "allowCurrencyChange", false))
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.nav_bottom_my_orders })
    }
}
