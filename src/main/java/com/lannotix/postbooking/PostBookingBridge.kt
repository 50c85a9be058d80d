/*
 * Declares the calls that post-booking screens make into the host app for navigation, bottom-bar
 * control, stored scroll position and feature checks. Screens depend only on this contract, and
 * the implementation decides how each target opens. Most navigation methods come in a
 * JourneySegments form and a V2 form that takes an avalon Segment or a direct URL.
 */
package com.lannotix.postbooking

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.lannotix.avalon.models.BoardingPassData
import com.lannotix.avalon.models.Segment
import com.lannotix.postbooking.mmb.data.flightota.JourneySegments
import com.lannotix.postbooking.myorders.model.OrderType

interface PostBookingBridge {

    /**
     * Implementations receive a nullable Activity and must handle null themselves.
     */
    fun navigateToBoardingPassPage(activity: Activity?, item: JourneySegments)
    /**
     * The V2 form takes an avalon Segment and optional boarding-pass data instead of a
     * JourneySegments item.
     */
    fun navigateToBoardingPassPageV2(
        activity: Activity?,
        item: Segment, bpData: BoardingPassData?
    )

    fun navigateToCheckInPage(activity: Activity?, item: JourneySegments)
    fun navigateToCheckInPageV2(activity: Activity?, url: String)

    /**
     * Item and itinerary URL may both be null, so an implementation must decide which source to
     * use.
     */
    fun navigateToItineraryPage(
        activity: Activity?,
        item: JourneySegments?,
        fromAccount: Boolean,
        itineraryURL: String?
    )

    fun navigateToItineraryPageV2(
        activity: Activity?,
        item: Segment?,
        itineraryURL: String?,
        itineraryKey: String?
    )

    fun isGPSAvailable(): Boolean
    fun navigateToBookingSearch(activity: Activity?, isHotel: Boolean, fromAccount: Boolean)
    fun navigateToBottomNavOrdersPage(fragment: Fragment?)
    fun navigateToRideHomePage(fragment: Fragment?)
    fun onHideBottomBar(fragment: Fragment?)
    fun onShowBottomBar(fragment: Fragment?)
    fun slideUpBottomBar(fragment: Fragment?)
    fun slideDownBottomBar(fragment: Fragment?)
    /** The saved scroll position of the upcoming orders widget, or -1 when none is kept. */
    fun getOrdersScrollState(activity: Activity?): Int
    /**
     * Pairs with getOrdersScrollState, and a stored position is read back from the same activity.
     */
    fun setOrdersScrollState(activity: Activity?, pos: Int)
    fun isMoveAppEnabled(): Boolean
    fun navigateToMmbRN(context: Context, item: JourneySegments)
    fun navigateToOTAFlightSearch(context: Context, url: String)
    fun navigateToFoodViewOrder(context: Context, url: String, title: String)
    fun navigateToFilterOrdersPage(orderType: OrderType, fragment: Fragment)
    /**
     * Title defaults to an empty string, so callers may pass only the redirect URL.
     */
    fun navigateToDeepLinkRouter(context: Context, redirectUrl: String, title: String = "")
    fun navigateToShopOrder(context: Context, url: String, title: String)
    fun navigateToRideExpressViewOrder(context: Context, url: String, title: String)
    fun navigateToHotelsDetailsPage(context: Context, orderId: String)
    fun navigateToPurchases(context: Context, url: String)
    fun navigateToHotelsPage(context: Context, uri: String)
    fun navigateToManageOTAPage(context: Context, url: String)
    /**
     * URL and screen info are both nullable and are passed through unchanged.
     */
    fun openFeedBack(fragment: Fragment?, url: String?, screenInfo: String?)
}
