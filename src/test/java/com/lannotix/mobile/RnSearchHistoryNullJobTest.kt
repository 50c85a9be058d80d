package com.lannotix.mobile

import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyArray
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.ReactToNative
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Native calls of React Native screens: a null search history from JS empties that line of business's stored history. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactArguments::class])
class RnSearchHistoryNullJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun aNullHistoryEmptiesThatLineOfBusiness() {
        val activity = StartWalk.start()
        val reactToNative = ModulePackages().createNativeModules(BridgeReactContext(activity.application))
            .filterIsInstance<ReactToNative>().single()
        val preferences = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        reactToNative.sendSearchHistory("hotel", JavaOnlyArray.from(listOf(hashMapOf("city" to "Ipoh"))))
        assertTrue(StartWalk.until { preferences.LOBSearchHistory.orEmpty().contains("Ipoh") })
        reactToNative.sendSearchHistory("hotel", null)
        assertTrue(StartWalk.until { !preferences.LOBSearchHistory.orEmpty().contains("Ipoh") })
    }
}
