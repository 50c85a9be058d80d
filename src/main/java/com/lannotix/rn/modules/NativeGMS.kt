/*
 * Answers a JavaScript isGmsAvailable query by delegating to a static NativeGMSBridge that
 * setBridge installs and every instance shares.
 */
package com.lannotix.rn.modules

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class NativeGMS(val reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {

    companion object {
        private var bridge: NativeGMSBridge? = null

        fun setBridge(bridge: NativeGMSBridge?) {
            this.bridge = bridge
        }
    }

    interface NativeGMSBridge {
        fun isGmsAvailable(): Boolean
    }

    override fun getName() = "NativeGMS"

    @ReactMethod
    fun isGmsAvailable(booleanCallback: Callback) {
        // With no bridge set, the callback receives false instead of null, so JavaScript always
        // gets a boolean.
        booleanCallback.invoke(reactContext?.let { bridge?.isGmsAvailable() } ?: false)
    }
}
