package com.lannotix.mobile

import androidx.navigation.Navigation
import com.facebook.soloader.SoLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * React Native screens: the rewards link opens a React Native screen through RnHelper.goToReactNativePage, which opens
 * none until the application's start has initialised React Native's native loader (RnHelper.initialize). A JVM cannot
 * load React Native's native libraries (the loader's set-up fails), so the link leaves the app on its main screen
 * instead of crashing it in the React Native screen.
 */
@RunWith(RobolectricTestRunner::class)
class RnScreenJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun rewardsLinkWithoutReactNativeLeavesTheMainScreen() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://rewards/catalogue")
        StartWalk.settle()
        assertFalse(SoLoader.isInitialized())
        assertEquals(R.id.mainFragment, Navigation.findNavController(activity, R.id.app_nav_host_fragment).currentDestination!!.id)
    }
}
