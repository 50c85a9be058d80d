package com.lannotix.mobile

import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReadableMap
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.ReactToNative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Native calls of React Native screens: the search screens hand their recent searches to ReactToNative
 * (sendSearchHistory, one line of business each), which keeps them, and the flight search's route for the app's own
 * flight widget; getRecentSearches answers the asked lines of business only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactArguments::class])
class RnSearchHistoryJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun searchHistoryIsKeptByLineOfBusiness() {
        val activity = StartWalk.start()
        val reactToNative = ModulePackages().createNativeModules(BridgeReactContext(activity.application))
            .filterIsInstance<ReactToNative>().single()
        val preferences = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        reactToNative.sendSearchHistory("flight", JavaOnlyArray.from(listOf(hashMapOf("route" to hashMapOf("origin" to "KUL", "destination" to "PEN")))))
        assertTrue(StartWalk.until { preferences.destinationFromLOBHistory == "PEN" })
        reactToNative.sendSearchHistory("hotel", JavaOnlyArray.from(listOf(hashMapOf("city" to "Penang"))))
        assertTrue(StartWalk.until { preferences.LOBSearchHistory.orEmpty().contains("Penang") })
        var answer: Array<out Any?>? = null
        reactToNative.getRecentSearches(JavaOnlyArray.of("flight")) { answer = it }
        val searches = answer!![0] as ReadableMap
        assertFalse(searches.hasKey("hotel"))
        assertEquals("KUL", searches.getArray("flight")!!.getMap(0)!!.getMap("route")!!.getString("origin"))
        assertEquals("KUL", preferences.originFromLOBHistory)
    }
}
