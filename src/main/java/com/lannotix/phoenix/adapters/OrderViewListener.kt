/*
 * Callbacks a host implements for an order card screen: drawing ads into a parent view, opening a
 * menu from a view, and handling chips, bookings, detail links and empty-state text spans, each
 * with a nullable OrderCardData.
 */
package com.lannotix.phoenix.adapters

import android.view.View
import android.view.ViewGroup
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData

interface OrderViewListener {
    fun renderAds(parent: ViewGroup)

    fun onOpenMenu(view: View, item: OrderCardData?)

    fun onChipSelected(item: OrderCardData?, action: Action?)

    fun onPastBookingItemSelected(item: OrderCardData?)

    fun onViewAllOrdersClicked(item: OrderCardData?)

    fun onViewOrderDetails(item: OrderCardData?)

    fun onBookingInfoClicked(item: OrderCardData?)

    fun onEmptyViewTextSpanClicked(item: OrderCardData?, action: String)
}
