/*
 * A React Native module with no methods, visible to JavaScript as NativeRemoteConfig; a null
 * context throws.
 */
package com.lannotix.rn.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class NativeRemoteConfig(val reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {
    override fun getName() = "NativeRemoteConfig"
}
