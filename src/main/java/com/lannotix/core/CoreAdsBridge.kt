/*
 * Declares the ad operations that a host implementation supplies: composable banners and native ad
 * slots, view-based banner setup with load callbacks, SDK initialisation, and pause, resume and
 * destroy keyed by an ad id. Members marked Composable can only be called from composition.
 */
package com.lannotix.core

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.core.CoreAdsManager.AdsSize
import com.lannotix.core.model.NativeAdsBanner

interface CoreAdsBridge {
    @Composable
    fun setupAdsBanner(modifier: Modifier, unitId: String, adsSize: List<AdsSize>)
    fun setUpAdView(parent:ViewGroup, adId: String?, context: Context, adSizes: List<AdsSize>, onAdLoaded: () -> Unit, onAdFailedToLoad: () -> Unit, removeViewIfFailed: Boolean )
    fun initializeAds(context: Context)
    fun pauseAd(adId: String?)
    fun resumeAd(adId: String?)
    fun destroyAd(adId: String?)
    @Composable
    fun setupSmallNativeAds(modifier: Modifier, banner: NativeAdsBanner)

    @Composable
    fun setupLargeNativeAds(modifier: Modifier, banner: NativeAdsBanner)

    /**
     * Both adCache and lazyStaggeredGridState are nullable, so implementations must cope without
     * them.
     */
    @Composable
    fun SetStaggeredGridNativeAdBanner(
        banner: NativeAdsBanner,
        adCache: AdCache?,
        index: Int,
        lazyStaggeredGridState: LazyStaggeredGridState?,
    )


}
