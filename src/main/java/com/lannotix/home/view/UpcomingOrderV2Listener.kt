/*
 * Handles user actions on upcoming-order cards shown by the home fragment. Chip taps and
 * order-detail taps are forwarded to the orders view model's handleMMBActions as UPCOMING orders,
 * with the fragment as the result listener and the landing page's post-booking bridge; chip taps
 * are also tracked for analytics. The overflow button opens a popup of action labels wired to a
 * menu listener, and view-all goes to the orders tab. Booking info, ads, empty-view spans and
 * past-booking selection do nothing.
 */
package com.lannotix.home.view

import android.view.View
import android.view.ViewGroup
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.MoreListPopupWindow
import com.lannotix.phoenix.adapters.OrderViewListener
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.MyOrdersAnalyticsManager
import com.lannotix.postbooking.myorders.LandingPageFragment
import com.lannotix.postbooking.myorders.model.OrderType

class UpcomingOrderV2Listener(private val fragment: HomeFragmentV2) : OrderViewListener {

    override fun onChipSelected(
        item: OrderCardData?,
        action: Action?
    ) {
        // Skipped when ordersViewModel is null; a null action gives an empty action type with a
        // null link and title.
        fragment.homePageViewModel.ordersViewModel?.handleMMBActions(
            item = item,
            action = action?.type.orEmpty(),
            actionLink = action?.link?.mobile,
            title = action?.text,
            activity = fragment.requireActivity(),
            context = fragment.requireContext(),
            orderType = OrderType.UPCOMING,
            handleMMBActionsListener = fragment,
            postBookingBridge = LandingPageFragment.postBookingBridge
        )
        // Tracking runs even when the view model call was skipped, sending empty strings for any
        // missing field.
        MyOrdersAnalyticsManager.trackOnUpcomingOrderCardClicked(
            linkType = action?.text.orEmpty(),
            orderCategory = item?.orderType?.name.orEmpty(),
            orderStatus = item?.orderStatus.orEmpty(),
            bookingReferenceNumber =item?.orderId.orEmpty(),
            contentSectionName = "Home",
            contentText = "AA Home|Upcoming Orders",
        )
    }

    override fun onBookingInfoClicked(item: OrderCardData?) {
    }

    override fun renderAds(parent: ViewGroup) {
    }

    override fun onEmptyViewTextSpanClicked(item: OrderCardData?, action: String) {
    }

    override fun onOpenMenu(view: View, item: OrderCardData?) {
        // Runs only for a non-null item with at least one menu action.
        if (!item?.moreMenuActions.isNullOrEmpty()) {
            item?.let { orderItem ->
                orderItem.moreMenuActions?.let { moreMenuActions ->
                    val actionLabels = moreMenuActions.mapNotNull { action->
                        action.text
                    }
                    // The listener receives the item and its full menu action list.
                    val listener = UpcomingOrderMenuListener(fragment, orderItem, moreMenuActions)
                    MoreListPopupWindow(
                        view.context,
                        fragment.requireActivity(),
                        actionLabels,
                        view
                    ).apply {
                        setMoreListPopupWindowListener(listener)
                        show()
                    }
                }
            }
        }
    }

    override fun onPastBookingItemSelected(item: OrderCardData?) {
    }

    override fun onViewAllOrdersClicked(item: OrderCardData?) {
        // Does nothing when the landing page's bridge is null.
        LandingPageFragment.postBookingBridge?.navigateToBottomNavOrdersPage(fragment)
    }

    override fun onViewOrderDetails(item: OrderCardData?) {
        // Only the first action typed view_booking is used.
        val action = item?.actions?.firstOrNull { it.type == "view_booking" }
        // Needs both that action and the view_booking_enabled flag; otherwise the tap does
        // nothing.
        if (action != null && CoreManager.isFlagEnabled("view_booking_enabled")) {
            fragment.homePageViewModel.ordersViewModel?.handleMMBActions(
                item = item,
                action = action.type.orEmpty(),
                actionLink = action.link?.mobile,
                title = action.text,
                activity = fragment.requireActivity(),
                context = fragment.requireContext(),
                orderType = OrderType.UPCOMING,
                handleMMBActionsListener = fragment,
                postBookingBridge = LandingPageFragment.postBookingBridge
            )
        }
    }
}
