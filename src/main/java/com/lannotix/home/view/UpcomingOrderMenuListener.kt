/*
 * Handles a pick from an upcoming order card's overflow menu. The chosen action goes to the orders
 * view model, and then the click is logged to analytics.
 */
package com.lannotix.home.view

import com.lannotix.core.utils.MoreListPopupWindow
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.MyOrdersAnalyticsManager
import com.lannotix.postbooking.myorders.LandingPageFragment
import com.lannotix.postbooking.myorders.model.OrderType

class UpcomingOrderMenuListener(
    private val fragment: HomeFragmentV2,
    private val orderCard: OrderCardData,
    private val actions: List<Action>
) : MoreListPopupWindow.MoreListPopupWindowListener {

    /**
     * position indexes actions directly, so it must be within actions' bounds or this throws
     * before anything is handled.
     */
    override fun onDismiss(position: Int) {
        // With no ordersViewModel the action is skipped silently, but the analytics call below
        // still runs. The fragment receives the result callbacks. A missing type is sent as an
        // empty string, while the title may stay null.
        fragment.homePageViewModel.ordersViewModel?.handleMMBActions(
            item = orderCard,
            action = actions[position].type ?: "",
            actionLink = actions[position].link?.mobile,
            title = actions[position].text,
            activity = fragment.requireActivity(),
            context = fragment.requireContext(),
            orderType = OrderType.UPCOMING,
            handleMMBActionsListener = fragment,
            postBookingBridge = LandingPageFragment.postBookingBridge
        )

        // Runs only after handleMMBActions returns normally. Null text, category, status and id
        // are logged as empty strings under the fixed Home section labels.
        MyOrdersAnalyticsManager.trackOnUpcomingOrderCardClicked(
            linkType = actions[position].text ?: "",
            orderCategory = orderCard.orderType?.name ?: "",
            orderStatus = orderCard.orderStatus ?: "",
            bookingReferenceNumber = orderCard.orderId ?: "",
            contentSectionName = "Home",
            contentText = "App Home|Upcoming Orders"
        )
    }
}
