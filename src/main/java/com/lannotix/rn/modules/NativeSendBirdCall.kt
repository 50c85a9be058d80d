/*
 * Exposes a React Native method that starts a call through CallService.
 */
package com.lannotix.rn.modules

import com.lannotix.sendbird_call.CallService
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class NativeSendBirdCall(val reactContext: ReactApplicationContext?): ReactContextBaseJavaModule(reactContext!!) {

    @ReactMethod
    fun makeCallViaSendBird(userId: String? = null, name: String? = null, imageURL: String? = null) {
        // A null userId returns without dialing; name and imageURL pass through even when null.
        CallService.dial(reactApplicationContext, userId ?: return, name, imageURL)
    }

    /**
     * JavaScript reaches the module under this name.
     */
    override fun getName(): String {
        return "NativeSendBirdCall"
    }
}
