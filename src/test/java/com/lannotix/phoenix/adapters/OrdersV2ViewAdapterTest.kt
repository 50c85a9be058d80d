/*
 * Checks that the orders adapter sends a tap on a bound row to the listener callback for that
 * row's kind: a flight card goes to order details and a past order goes to its booking. The test
 * builds a list of two cards and, for each position, creates and binds a holder by hand and clicks
 * its item view. It then compares the recorded events and their order.
 */
package com.lannotix.phoenix.adapters

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.ui.models.ViewType
import com.lannotix.phoenix.widgets.OrderFlightCardView
import com.lannotix.phoenix.widgets.OrdersV2View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersV2ViewAdapterTest {

    /**
     * The holders are inflated under a Material Components theme, which Material widgets need in
     * order to inflate.
     */
    private val parent = FrameLayout(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light))

    @Test
    fun tappingAFlightCardOpensItsDetailsAndAPastOrderItsBooking() {
        // Each recording callback appends a label with the item it received. The assertion
        // therefore checks which callback fired, with which card, and in what order.
        val events = mutableListOf<Pair<String, OrderCardData?>>()
        val adapter = OrdersV2ViewAdapter()
        adapter.setListener(object : OrderViewListener {
            override fun renderAds(parent: ViewGroup) {}
            override fun onOpenMenu(view: View, item: OrderCardData?) {}
            override fun onChipSelected(item: OrderCardData?, action: Action?) {}
            override fun onPastBookingItemSelected(item: OrderCardData?) { events += "past" to item }
            override fun onViewAllOrdersClicked(item: OrderCardData?) {}
            override fun onViewOrderDetails(item: OrderCardData?) { events += "details" to item }
            override fun onBookingInfoClicked(item: OrderCardData?) {}
            override fun onEmptyViewTextSpanClicked(item: OrderCardData?, action: String) {}
        })
        val flight = OrderCardData(orderId = "F1", flight = OrderFlightCardView.Flight(departureCode = "KUL", arrivalCode = "SIN"))
        // The flight card keeps the default view type and this card is marked PAST, so
        // getItemViewType is expected to pick a different row kind for each.
        val past = OrderCardData(viewType = ViewType.PAST, orderId = "P1", pastOrder = OrdersV2View.PastOrder(text = "Penang"))
        adapter.setList(listOf(flight, past))

        // Creating each holder with the type that getItemViewType reports does what RecyclerView
        // would do, without any layout. Binding must come before the click so that the row's click
        // handler has its item.
        for (position in 0..1) {
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.performClick()
        }

        // The pairs compare by equality of the label and of the card data, so both the order and
        // the exact cards must match.
        assertEquals(listOf("details" to flight, "past" to past), events)
    }
}
