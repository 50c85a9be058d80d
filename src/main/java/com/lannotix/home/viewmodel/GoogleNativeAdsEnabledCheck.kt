/*
 * Reports whether the native Google ads flag is enabled in CoreManager.
 */
package com.lannotix.home.viewmodel

import com.lannotix.core.CoreManager

class GoogleNativeAdsEnabledCheck {
    operator fun invoke(): Boolean {
        return CoreManager.isFlagEnabled("enable_native_google_ads")
    }
}
