/*
 * Exposes ad setup, ad lifecycle calls and Compose ad views in one singleton whose functions all
 * have empty bodies, so every call returns without effect and each composable emits no UI.
 */
package com.lannotix

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.core.AdCache
import com.lannotix.core.CoreAdsManager
import com.lannotix.core.model.NativeAdsBanner
import com.lannotix.core.utils.prefrences.IPreferenceHelper

object CustomAdsManager {

    fun initializeAds(context: Context) {
    }

    /**
     * Both callbacks default to empty lambdas, so callers may omit them; this body never invokes
     * either and never removes the view when removeViewIfFailed is true.
     */
    fun setupAdView(
        parent: ViewGroup,
        adId: String?,
        context: Context,
        adSizes: List<CoreAdsManager.AdsSize>,
        onAdLoaded: () -> Unit = { },
        onAdFailedToLoad: () -> Unit =  { },
        removeViewIfFailed: Boolean = false,
        preferenceHelper: IPreferenceHelper
    ) {
    }

    /**
     * Pause, resume and destroy each accept a nullable id and return without using it.
     */
    fun pauseAd(adId: String?) {
    }

    fun resumeAd(adId: String?) {
    }

    fun destroyAd(adId: String?) {
    }

    @Composable
    fun StaggeredGridNativeAdBannerView(
        nativeAd: NativeAdsBanner,
        cache: AdCache?,
        index : Int,
        state: LazyStaggeredGridState?,
        preferenceHelper: IPreferenceHelper
    ) {
    }

    @Composable
    fun SmallNativeAd(modifier: Modifier = Modifier, nativeAd: NativeAdsBanner, preferenceHelper: IPreferenceHelper
    ) {
    }

    @Composable
    fun LargeNativeAd(modifier: Modifier = Modifier, nativeAd: NativeAdsBanner, preferenceHelper: IPreferenceHelper
    ) {
    }

    /**
     * Unlike the native ad composables, this one takes a non-null adId and gives Modifier no
     * default.
     */
    @Composable
    fun AdBanner(modifier: Modifier, adId: String, adSizes:  List<CoreAdsManager.AdsSize>, preferenceHelper: IPreferenceHelper) {
    }
}
