/*
 * Bundles the callbacks that Avalon screens call to leave or move within the module, so the host
 * app decides where each action leads. The nullable callbacks (onViewAllPurchasesClicked,
 * onBackClick, openInAppFeedback and navigateToSearchBooking) let a host leave an action unset.
 * onScreenViewed defaults to a no-op and navigateToSearchBooking defaults to null. The companion
 * builds a placeholder instance in which the other callbacks share one action.
 */
package com.lannotix.avalon.ui

import com.lannotix.avalon.models.BoardingPassData
import com.lannotix.avalon.models.Segment

/**
 * Navigation callbacks for the Avalon module.
 */
data class AvalonNavigation(
    val onViewAllPurchasesClicked: (() -> Unit)?,
    val onBackClick: (() -> Unit)?,
    val navigateToItineraryPage: (segment: Segment?, orderNumber: String, referenceNumber: String?) -> Unit,
    val navigateToCheckInPage: (flightNumber: String) -> Unit,
    val navigateToDeepLink: (url: String, fallbackUrl: String) -> Unit,
    val navigateToBoardingPassPage: (segment: Segment, boardingPassData: BoardingPassData?) -> Unit,
    val navigateToManageOTAPage: (url: String) -> Unit,
    val navigateToHotelsDetailsPage: (url: String) -> Unit,
    val navigateToWebView: (url: String, title: String) -> Unit,
    val navigateToShopOrder: (orderId: String, tripType: String) -> Unit,
    val openInAppFeedback: ((fleetcode: String) -> Unit)?,
    val onScreenViewed: (screenName: String) -> Unit = {},
    val navigateToSearchBooking: (() -> Unit)? = null,
) {
    // default() supplies a lambda for every parameter without a default value. Each lambda ignores
    // its arguments and calls showClickMessage, so with the default empty showClickMessage nothing
    // happens. onScreenViewed keeps its no-op and navigateToSearchBooking stays null.
    companion object {
        /**
         * Default navigation where every callback calls [showClickMessage].
         * Useful for previews or when navigation is not needed.
         */
        fun default(showClickMessage: () -> Unit = {}): AvalonNavigation =
            AvalonNavigation(
                onViewAllPurchasesClicked = { showClickMessage() },
                onBackClick = { showClickMessage() },
                navigateToItineraryPage = { _, _, _ -> showClickMessage() },
                navigateToCheckInPage = { showClickMessage() },
                navigateToDeepLink = { _, _ -> showClickMessage() },
                navigateToBoardingPassPage = { _, _ -> showClickMessage() },
                navigateToManageOTAPage = { showClickMessage() },
                navigateToHotelsDetailsPage = { showClickMessage() },
                navigateToWebView = { _, _ -> showClickMessage() },
                navigateToShopOrder = { _, _ -> showClickMessage() },
                openInAppFeedback = { showClickMessage() },
            )
    }
}
