package com.lannotix.mobile

import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReadableMap
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.ReactToNative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Native calls of React Native screens: a recent search's millisecond time reaches React whole. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactArguments::class])
class RnRecentSearchTimeJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun aRecentSearchKeepsItsMillisecondTime() {
        val activity = StartWalk.start()
        val reactToNative = ModulePackages().createNativeModules(BridgeReactContext(activity.application))
            .filterIsInstance<ReactToNative>().single()
        val preferences = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        reactToNative.sendSearchHistory("bus", JavaOnlyArray.from(listOf(hashMapOf("departTime" to 1767225600000L))))
        assertTrue(StartWalk.until { preferences.LOBSearchHistory.orEmpty().contains("1767225600000") })
        var answer: Array<out Any?>? = null
        reactToNative.getRecentSearches(JavaOnlyArray.of("bus")) { answer = it }
        val searches = answer!![0] as ReadableMap
        assertEquals(1767225600000.0, searches.getArray("bus")!!.getMap(0)!!.getDouble("departTime"), 0.0)
    }
}
