package com.lannotix.mobile

import android.content.SharedPreferences
import com.lannotix.core.utils.tryRun

private fun setAdsId(viewModel: SplashScreenViewModel, preferences: SharedPreferences) {
    tryRun(
        { ensureAdsId(preferences) },
        { viewModel.saveAdsId(preferences) }
    )
}
