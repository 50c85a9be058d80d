/*
 * Hands the React Native analytics module the user ID fixed at construction.
 */
package com.lannotix.util

import com.lannotix.rn.modules.NativeAnalytics

class NativeAnalyticsBridgeImpl(private val userAppsFlyerUid: String) : NativeAnalytics.NativeAnalyticsBridge {
    override fun getUserAppsFlyerUID(): String = userAppsFlyerUid

}
