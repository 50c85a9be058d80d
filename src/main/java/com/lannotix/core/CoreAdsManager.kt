package com.lannotix.core

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.core.model.NativeAdsBanner

/**
 * The ads of the screens, shown through the [CoreAdsBridge] that the app sets at start
 * (GlobalApplicationHelper.setupCoreAdsBridge). Without a bridge no ad is requested.
 */
object CoreAdsManager {

    /** The banner sizes that a slot accepts. */
    enum class AdsSize { BANNER, LARGE_BANNER }

    var bridge: CoreAdsBridge? = null

    fun initializeAds(context: Context) {
        bridge?.initializeAds(context)
    }

    /**
     * Requests an ad into [parent]; [onAdLoaded] and [onAdFailed] are told when it loads or
     * fails, each with true.
     */
    fun setUpAd(
        parent: ViewGroup,
        adId: String?,
        context: Context,
        adSizes: List<AdsSize>,
        onAdLoaded: (Boolean) -> Unit = {},
        onAdFailed: (Boolean) -> Unit = {},
        showProgressiveLoad: Boolean = false
    ) {
        bridge?.setUpAdView(parent, adId, context, adSizes, { onAdLoaded(true) }, { onAdFailed(true) }, false)
    }

    fun pauseAd(adId: String?) {
        bridge?.pauseAd(adId)
    }

    fun resumeAd(adId: String?) {
        bridge?.resumeAd(adId)
    }

    fun destroyAd(adId: String?) {
        bridge?.destroyAd(adId)
    }

    @Composable
    fun setAdsBanner(modifier: Modifier, adUnitId: String, adSizes: List<AdsSize> = listOf(AdsSize.BANNER)) {
        bridge?.setupAdsBanner(modifier, adUnitId, adSizes)
    }

    @Composable
    fun setSmallNativeAds(modifier: Modifier = Modifier, banner: NativeAdsBanner) {
        bridge?.setupSmallNativeAds(modifier, banner)
    }

    @Composable
    fun setLargeNativeAds(modifier: Modifier = Modifier, banner: NativeAdsBanner) {
        bridge?.setupLargeNativeAds(modifier, banner)
    }

    @Composable
    fun setStaggeredGridNativeAdBanner(
        banner: NativeAdsBanner,
        adCache: AdCache?,
        index: Int,
        state: LazyStaggeredGridState?
    ) {
        bridge?.SetStaggeredGridNativeAdBanner(banner, adCache, index, state)
    }
}
