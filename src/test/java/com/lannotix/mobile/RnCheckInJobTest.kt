package com.lannotix.mobile

import androidx.navigation.Navigation
import com.facebook.react.bridge.BridgeReactContext
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.ReactToNative
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.checkin.CheckInServer

/**
 * Native calls of React Native screens: ReactToNative (as the app's package builds it, on the screen's activity) opens
 * the Check-in tab with a check-in link's booking (openCheckiV2), the check-in page (openCheckin) and the booking's
 * boarding passes (openBoardingPass).
 */
@RunWith(RobolectricTestRunner::class)
class RnCheckInJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            CheckInServer.register()
        }
    }

    @Test fun checkInCallsOpenTheCheckInAndBoardingPassPages() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val context = BridgeReactContext(activity.application)
        context.onHostResume(activity)
        val reactToNative = ModulePackages().createNativeModules(context).filterIsInstance<ReactToNative>().single()
        reactToNative.openCheckiV2("airasia://checkin?pnr=XK7PQR&lastName=Lim")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentBackStackEntry?.let {
            it.destination.id == R.id.checkInFragmentV2 && it.arguments?.getString("pnr") == "XK7PQR" } == true })
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        reactToNative.openCheckin("XK7PQR", "Lim", 0)
        assertTrue(StartWalk.until { main.currentDestination?.id == R.id.checkInFragmentAccountV2 })
        reactToNative.openBoardingPass("XK7PQR", "Lim", 0)
        assertTrue(StartWalk.until { main.currentBackStack.value.any {
            it.destination.id == R.id.boardingPassSegmentTabFragment && it.arguments?.getString("pnr") == "XK7PQR" } })
    }
}
