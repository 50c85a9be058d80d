/*
 * Fetches onboarding data and marks it cached when the global flag enables onboarding; otherwise
 * it only writes a debug log.
 */
package com.lannotix.mobile

import com.lannotix.featurediscovery.FeatureDiscoveryViewModel
import com.lannotix.util.GlobalApplicationHelper
import timber.log.Timber

/** Fetch onboarding data if enabled */
internal suspend fun fetchOnboardingRes(viewModel: FeatureDiscoveryViewModel) {
    if (GlobalApplicationHelper.onboardingEnabled) {
        viewModel.fetchOnboardingData("blt91e7b3e0c7209173")
        viewModel.setOnboardingCached(true)
    } else {
        Timber.d("TOPICS: Onboarding  API call skipped due setting not  fetcheed or Onboarding completd")
    }
}
