/*
 * Shows the purchases banner ad for a LandingPageFragmentV2. invoke reads the ad unit id from the
 * fragment's resources and hands it to CoreAdsManager.setAdsBanner, together with a padded
 * full-width modifier and the two allowed banner sizes.
 */
package com.lannotix.postbooking.myorders

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.core.CoreAdsManager
import com.lannotix.postbooking.R

class AdsBannerContent(private val fragment: LandingPageFragmentV2) {

    @Composable
    fun invoke() {
        val modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()
        val adUnitId = fragment.getString(R.string.purchasesAdUnitId)

        CoreAdsManager.setAdsBanner(
            modifier = modifier,
            adUnitId = adUnitId,
            adSizes = listOf(CoreAdsManager.AdsSize.BANNER, CoreAdsManager.AdsSize.LARGE_BANNER)
        )
    }
}
