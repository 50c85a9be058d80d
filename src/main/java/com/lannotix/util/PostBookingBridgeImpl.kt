/*
 * Lets the post-booking module drive the host app: bottom-bar visibility and slide state, the
 * saved scroll position of the orders widget, and navigation to orders, booking search, check-in,
 * itinerary, boarding passes, feedback and other products. Calls take one of three paths: to
 * MainActivity2, reached through a fragment's mainActivity() or a safe cast of the given Activity;
 * to its navController through safeNavigate with generated Directions; or to a new DeepLinkRouter
 * created per call. Methods that need MainActivity2 do nothing when the fragment or activity is
 * null or of another type. Feature flags come from GlobalApplicationHelper.
 */
package com.lannotix.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.lannotix.avalon.models.BoardingPassData
import com.lannotix.avalon.models.Segment
import com.lannotix.core.utils.safeNavigate
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.mainActivity
import com.lannotix.postbooking.PostBookingBridge
import com.lannotix.postbooking.mmb.data.flightota.JourneySegments
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.ui.mmb.BookingsHolderFragmentAccountDirections

class PostBookingBridgeImpl : PostBookingBridge {
    override fun onShowBottomBar(fragment: Fragment?) {
        // Passes true to show the bar; onHideBottomBar passes false for the same activity.
        fragment?.mainActivity()?.bottomNavStatus(true)
    }

    override fun onHideBottomBar(fragment: Fragment?) {
        fragment?.mainActivity()?.bottomNavStatus(false)
    }

    override fun slideUpBottomBar(fragment: Fragment?) {
        fragment?.mainActivity()?.apply {
            // Slides up only from the scrolled-down state, so repeated calls do not repeat the
            // slide; slideDownBottomBar is the mirror case.
            if (isBottomBarScrolledUp == false) {
                slideUpBottomAppBar()
            }
        }
    }

    override fun slideDownBottomBar(fragment: Fragment?) {
        fragment?.mainActivity()?.apply {
            if (isBottomBarScrolledUp == true) {
                slideDownBottomAppBar()
            }
        }
    }

    override fun getOrdersScrollState(activity: Activity?): Int =
        (activity as? MainActivity2)?.upcomingWidgetScrollState ?: -1

    /**
     * The position is kept on the MainActivity2 instance, so it lasts only as long as that
     * activity.
     */
    override fun setOrdersScrollState(activity: Activity?, pos: Int) {
        (activity as? MainActivity2)?.upcomingWidgetScrollState = pos
    }

    override fun navigateToBottomNavOrdersPage(fragment: Fragment?) {
        // requireContext throws if the fragment is not attached; only a null fragment is skipped
        // quietly.
        val context = fragment?.requireContext()
        context?.apply {
            DeepLinkRouter().route(context, "airasia://orders")
        }
    }

    override fun navigateToBookingSearch(
        activity: Activity?, isHotel: Boolean, fromAccount: Boolean
    ) {
        (activity as? MainActivity2)?.apply {
            // From the account tab the account bookings holder's action is used, otherwise the
            // main fragment's; both pass 1 for hotel and 0 otherwise, plus false.
            if (fromAccount) {
                val directions =
                    BookingsHolderFragmentAccountDirections.actionBookingsHolderFragmentAccountToBookingSearchFragment(
                        if (isHotel) 1 else 0, false
                    )
                navController?.safeNavigate(directions)
            } else {
                navController?.safeNavigate(
                    MainFragmentDirections.actionMainFragmentToBookingSearchFragment(
                        if (isHotel) 1 else 0, false
                    )
                )
            }
        }
    }

    /**
     * The fragment is non-null here, but mainActivity() or navController may still be null, which
     * skips navigation.
     */
    override fun navigateToFilterOrdersPage(orderType: OrderType, fragment: Fragment) {
        fragment.mainActivity()
            ?.navController
            ?.safeNavigate(MainFragmentDirections.actionNavToFilterOrdersPage(orderType))

    }

    override fun navigateToCheckInPage(activity: Activity?, item: JourneySegments) {
        (activity as? MainActivity2)?.openCheckInPage(item)
    }

    override fun isMoveAppEnabled(): Boolean = GlobalApplicationHelper.moveAppEnabled

    override fun navigateToDeepLinkRouter(
        context: Context,
        redirectUrl: String,
        title: String,
    ) {
        DeepLinkRouter().route(context, redirectUrl, title)
    }

    override fun navigateToMmbRN(
        context: Context,
        item: JourneySegments,
    ) {
        DeepLinkRouter().redirectToMmbRN(context, item)
    }

    override fun navigateToOTAFlightSearch(context: Context, url: String) {
        DeepLinkRouter().route(context, url)
    }

    override fun navigateToItineraryPage(
        activity: Activity?, item: JourneySegments?, fromAccount: Boolean,
        itineraryURL: String?
    ) {
        (activity as? MainActivity2)?.openItineraryPage(
            item, fromAccount, itineraryURL = itineraryURL
        )
    }


    override fun navigateToHotelsDetailsPage(context: Context, orderId: String) {
        DeepLinkRouter().openHotelDetails(context, orderId)
    }

    override fun navigateToBoardingPassPage(activity: Activity?, item: JourneySegments) {
        (activity as? MainActivity2)?.apply {
            // Fetches by record locator, last name, origin and destination; the V2 variant below
            // passes null for the last name.
            fetchBoardingPassDetails(
                item.recordLocator, item.lastName, item.origin, item.destination
            )
        }
    }

    override fun navigateToRideExpressViewOrder(context: Context, url: String, title: String) {
        DeepLinkRouter().route(context, url, title)
    }

    /**
     * The title is not forwarded for food orders, unlike shop orders.
     */
    override fun navigateToFoodViewOrder(context: Context, url: String, title: String) {
        DeepLinkRouter().redirectToFoodWidget(context, url)
    }

    override fun navigateToShopOrder(context: Context, url: String, title: String) {
        DeepLinkRouter().redirectToShopWidget(context, url, title)

    }

    override fun openFeedBack(fragment: Fragment?, url: String?, screenInfo: String?) {
        // A null url gives a null uri, so every widget field except screenName becomes empty.
        val uri = url?.let { Uri.parse(it) }
        // Any missing query parameter becomes an empty string.
        val inAppFeedbackWidget = InAppFeedbackWidget(
            gsheetName = uri?.getQueryParameter("gsheetName").orEmpty(),
            screenName = screenInfo.orEmpty(),
            product = uri?.getQueryParameter("product").orEmpty(),
            spacesKey = uri?.getQueryParameter("spacesKey").orEmpty(),
            spacesToken = uri?.getQueryParameter("spacesToken").orEmpty()
        )
        // Nothing opens when the fragment is null or not hosted by the main activity.
        fragment?.mainActivity()?.openInAppFeedbackSurvey(inAppFeedbackWidget)
    }

    override fun navigateToManageOTAPage(context: Context, url: String) {
        DeepLinkRouter().openManageOTAPage(context, url)
    }


    override fun navigateToHotelsPage(context: Context, uri: String) {
        DeepLinkRouter().redirectToHotelWidget(context, uri)
    }

    override fun navigateToRideHomePage(fragment: Fragment?) {
        fragment?.mainActivity()?.openAirAsiaRidedeeplink(null)
    }

    /** The boarding passes of the segment's booking (its record locator). */
    override fun navigateToBoardingPassPageV2(activity: Activity?, item: Segment, bpData: BoardingPassData?) {
        (activity as? MainActivity2)?.fetchBoardingPassDetails(item.recordLocator, null, item.origin, item.destination)
    }

    /** The order's check-in link, through the deep link router. */
    override fun navigateToCheckInPageV2(activity: Activity?, url: String) {
        // Any Activity serves here, since the router only needs a Context and no MainActivity2
        // cast is made.
        activity?.let { DeepLinkRouter().route(it, url) }
    }

    /** The order's itinerary page (its web itinerary when the order gives one). */
    override fun navigateToItineraryPageV2(activity: Activity?, item: Segment?, itineraryURL: String?, itineraryKey: String?) {
        (activity as? MainActivity2)?.openItineraryPage(null, false, itineraryURL)
    }

    override fun isGPSAvailable(): Boolean = GlobalApplicationHelper.isGPSAvailable()

    override fun navigateToPurchases(context: Context, url: String) {
        // Same generic route as OTA flight search, without a title.
        DeepLinkRouter().route(context, url)
    }
}
