/*
 * Answers the React Native GMS module's availability check through GlobalApplicationHelper.
 */
package com.lannotix.util

import com.lannotix.rn.modules.NativeGMS

class NativeGmsBridgeImpl : NativeGMS.NativeGMSBridge {
    override fun isGmsAvailable(): Boolean {
        return GlobalApplicationHelper.isGPSAvailable()
    }
}
