package com.lannotix.mobile

import android.content.SharedPreferences
import com.lannotix.core.utils.tryRun

internal fun setAdsId(viewModel: SplashScreenViewModel, preferences: SharedPreferences) {
    tryRun(
        { ensureAdsId(preferences) },
        { viewModel.saveAdsId(preferences) }
    )
}

/** When the lookup fails, an empty ads id is stored, so that readers find the key. */
private fun ensureAdsId(preferences: SharedPreferences) {
    if (!preferences.contains("ads_id")) {
        preferences.edit().putString("ads_id", "").apply()
    }
}
