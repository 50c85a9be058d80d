package com.lannotix.mobile

import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReadableMap
import com.lannotix.core.CoreManager
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.ReactToNative
import com.lannotix.rn.modules.NativeGMS
import com.lannotix.util.GlobalApplicationHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.settings.SettingsServer

/**
 * Native calls of React Native screens: ReactToNative (as the app's package builds it, on the screen's activity) answers
 * the app and device info (the package's version, the device id, the app's analytics client id), whether Google Play
 * services are there (as NativeGMS does), the DataVisor token the app keeps, the settings flags asked for and the
 * app's current design theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactArguments::class])
class RnAppInfoJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            SettingsServer.register()
        }
    }

    @Test fun appInfoAndConfigAnswerTheAppsValues() {
        SettingsServer.put("enable_rn_search_purchase", "1")
        val activity = StartWalk.start()
        val context = BridgeReactContext(activity.application)
        context.onHostResume(activity)
        val modules = ModulePackages().createNativeModules(context)
        val reactToNative = modules.filterIsInstance<ReactToNative>().single()
        val answers = mutableListOf<Any?>()
        reactToNative.getAppInfo { answers += it[0] }
        val info = answers[0] as ReadableMap
        assertEquals("12.2.1", info.getString("app_version"))
        assertEquals("4667", info.getString("app_short_version"))
        assertEquals("robolectric", info.getString("device_id"))
        assertEquals(GlobalApplication.defaultTracker.get("&cid"), info.getString("ga_client_id"))
        // the JVM has no Google Play services; a device with them says so to both modules
        GlobalApplicationHelper.isGooglePlayServicesAvailable = true
        reactToNative.isGooglePlayServiceAvailable { answers += it[0] }
        modules.filterIsInstance<NativeGMS>().single().isGmsAvailable { answers += it[0] }
        assertEquals(listOf(true, true), answers.subList(1, 3))
        // the DataVisor stand-in issues no token, so the app keeps an empty one
        reactToNative.getDataVisorToken { answers += it[0] }
        assertEquals("", answers[3])
        // the settings that the app fetched at its start
        assertTrue(StartWalk.until { CoreManager.isFlagEnabled("enable_rn_search_purchase") })
        reactToNative.getConfigForKeys(JavaOnlyArray.of("enable_rn_search_purchase", "enable_kmp_community_list")) { answers += it[0] }
        assertEquals(mapOf("enable_rn_search_purchase" to true, "enable_kmp_community_list" to false), (answers[4] as ReadableMap).toHashMap())
        reactToNative.getPDTheme { answers += it[0] }
        assertEquals("theme_light", JSONObject(answers[5] as String).getString("name"))
    }
}
