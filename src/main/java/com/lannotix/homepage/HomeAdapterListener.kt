/*
 * Declares the callbacks that home page adapters use to hand clicks, deep-link URLs, titles and
 * ride endpoints back to their host, plus a switch for swipe-to-refresh and read access to an
 * optional ad view.
 */
package com.lannotix.homepage

import com.lannotix.phoenix.widgets.ProductCardItem
import com.lannotix.phoenix.widgets.ProductRide
import com.google.android.gms.ads.admanager.AdManagerAdView

interface HomeAdapterListener {
    fun onNotificationBannerCtaClicked(ctaURL: String?, title: String?)
    fun onWidgetClicked(
        url: String?,
        title: String?,
        widgetName: String?
    )

    fun onActionWidgetItemClick(url: String?, title: String?)
    fun onShowMoreClicked(url: String?, title: String?)
    fun onHeroBannerClicked(linkURL: String?, title: String?)
    fun onShareClicked(url: String)
    fun onPersonalisedWidgetClicked(
        url: String?,
        title: String?,
        widgetName: String?,
        pickUp: String?,
        destination: String?
    )

    fun onRecommendationRideWidgetClicked(
        url: String?,
        title: String?,
        pickUp: String?,
        destination: String?
    )

    fun onRecommendationCardWidgetClicked(
        url: String?,
        title: String?
    )

    fun onVerifyMobileNumberButtonClicked()
    fun onLoginBannerButtonClicked()
    fun onFacesBannerButtonClicked()
    fun onSuperPlusBannerButtonClicked()

    /**
     * Takes true to enable the host's swipe-to-refresh and false to disable it.
     */
    fun enableDisableSwipeRefresh(value: Boolean)
    /**
     * Nullable, so callers must handle a host that supplies no ad view.
     */
    val adView: AdManagerAdView?

    fun onRecommendationCardFavouriteClick(productCardItem: ProductCardItem?)
    fun onRecommendationRideCardFavouriteClick(productRide: ProductRide?)
}
