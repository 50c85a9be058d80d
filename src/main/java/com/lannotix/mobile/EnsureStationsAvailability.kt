/*
 * Fetches the station list for the current language only when the stored count is zero, giving the
 * fetch at most six seconds.
 */
package com.lannotix.mobile

import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.withTimeoutOrNull

/** Ensure station list is available, fetch if needed */
internal suspend fun ensureStationsAvailability(viewModel: SplashScreenViewModel) {
    val locale = viewModel.preferenceHelper.languageOrDefault.lowercase()
    val count = viewModel.avalonClientManager.getStationsCount(locale).awaitOrNull()
    // A null count skips the fetch, so only a known count below one triggers it.
    if (count != null && count < 1) {
        withTimeoutOrNull(6000L) {
            viewModel.avalonClientManager.fetchStations(locale).awaitOrNull()
        }
    }
}
