package com.lannotix.avalon.ui

import com.lannotix.avalon.AvalonAnalytics
import com.lannotix.avalon.AvalonHelper
import com.lannotix.avalon.models.Segment
import com.lannotix.phoenix.ui.widgets.OrderCardView

/**
 * Resolves the add-on link for a segment and the order card's booking type and opens it in a web view.
 */
internal suspend fun AvalonViewModel.handleMmbActions7(
    segment: Segment,
    param: String,
    orderCard: OrderCardView.Model?,
    navigation: AvalonNavigation,
    extra: String?,
    errorMessage: String
) {
    // A null orderType passes a null name to getBookingTypeFromString, which then decides the
    // booking type.
    val result = fetchDeeplinkURL(segment, param, AvalonHelper.getBookingTypeFromString(orderCard?.orderType?.name))

    setLoading(false)

    result?.let {
        if (isValidUrl(it)) {
            navigation.navigateToWebView(it, extra ?: "")
        } else {
            // Invalid add-on links use their own tracking event, which carries neither the segment
            // nor the param.
            AvalonAnalytics.trackAvalonInvalidAddOnLink()
            setError(errorMessage)
        }
    }
}
