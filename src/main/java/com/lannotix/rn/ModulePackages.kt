/*
 * Registers the app's native modules with React Native, which calls createNativeModules with the
 * application context and exposes each returned module to JavaScript. No view managers are
 * supplied.
 */
package com.lannotix.rn

import com.lannotix.rn.modules.InAppFeedback
import com.lannotix.rn.modules.NativeAnalytics
import com.lannotix.rn.modules.NativeBigPoints
import com.lannotix.rn.modules.NativeClipboard
import com.lannotix.rn.modules.NativeGMS
import com.lannotix.rn.modules.NativeGTM
import com.lannotix.rn.modules.NativeLocation
import com.lannotix.rn.modules.NativeRemoteConfig
import com.lannotix.rn.modules.NativeSocialProfile
import com.lannotix.rn.modules.NativeSuperPlus
import com.lannotix.rn.modules.SocialProfileAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ModulePackages : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // Each call builds new instances of all fourteen modules, each bound to the same context,
        // so a module added to this package needs its own line here.
        val modules = ArrayList<NativeModule>()
        modules.add(ReactToNative(reactContext))
        modules.add(NativeGTM(reactContext))
        modules.add(NativeSSO(reactContext))
        modules.add(NativeAnalytics(reactContext))
        modules.add(NativeLocation(reactContext))
        modules.add(InAppFeedback(reactContext))
        modules.add(NativeBigPoints(reactContext))
        modules.add(NativeClipboard(reactContext))
        modules.add(NativeGMS(reactContext))
        modules.add(NativeRemoteConfig(reactContext))
        modules.add(NativeFlightModule(reactContext))
        modules.add(NativeSuperPlus(reactContext))
        modules.add(SocialProfileAnalytics(reactContext))
        modules.add(NativeSocialProfile(reactContext))


        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // An empty list means this package adds no native UI components.
        return emptyList()
    }
}
