/*
 * Registers native modules with React Native for a given context; each call to createNativeModules
 * builds a new list holding one ReactToNative and one NativeGTM, and no view managers are
 * supplied.
 */
package com.lannotix.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ModulePackages : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules = mutableListOf<NativeModule>()
        modules.add(ReactToNative(reactContext))
        modules.add(NativeGTM(reactContext))
        return modules
    }

    /**
     * Returns an empty list because this package adds no custom native views.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
