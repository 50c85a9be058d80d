package com.lannotix.mobile

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.ReadableMap
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.ReactConstant
import com.lannotix.rn.modules.NativeLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Native calls of React Native screens: NativeLocation, as the app's package builds it. Without Google Play services
 * the module takes the Huawei path: without location permission getCurrentLocationForRide (no place chosen) answers
 * null and asks RNFragment for the permission; a chosen place answers itself; with permission the Huawei request brings
 * no fix on this machine, so currentLocation answers the saved location after its 10 seconds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactArguments::class])
class RnLocationJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = StartWalk.server() }

    @Test fun locationModuleAnswersPlacesAndAsksForPermission() {
        val activity = StartWalk.start()
        val location = ModulePackages().createNativeModules(BridgeReactContext(activity.application)).filterIsInstance<NativeLocation>().single()
        var asked = 0
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { asked++ }
        }, IntentFilter(ReactConstant.ASK_LOCATION_PERMISSION))
        val preferences = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        // The saved location, as the home page's location updates store it.
        preferences.userLocation = "3.139,101.6869"
        preferences.setUserLocationTimestamp("1765000000000")
        var answer: Array<out Any?>? = null
        location.getCurrentLocationForRide { answer = it }
        assertTrue(StartWalk.until { answer != null && asked == 1 })
        assertNull(answer!![0])
        preferences.selectedUserLocation = "1.3521 103.8198"
        answer = null
        location.getCurrentLocationForRide { answer = it }
        val chosen = answer!![0] as ReadableMap
        assertEquals(1.3521, chosen.getDouble("latitude"), 0.0)
        assertEquals(103.8198, chosen.getDouble("longitude"), 0.0)
        assertEquals("saved", chosen.getString("type"))
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        answer = null
        location.currentLocation(true) { answer = it }
        assertTrue(StartWalk.until { answer != null })
        val saved = answer!![0] as ReadableMap
        assertEquals(3.139, saved.getDouble("latitude"), 0.0)
        assertEquals(101.6869, saved.getDouble("longitude"), 0.0)
        assertEquals("1765000000000", saved.getString("timestamp"))
        assertEquals("saved", saved.getString("type"))
        assertEquals(1, asked)
    }
}
