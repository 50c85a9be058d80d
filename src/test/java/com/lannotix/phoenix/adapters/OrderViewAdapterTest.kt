/*
 * Drives the order adapter's view holders by hand, with no RecyclerView, and records each listener
 * call as a tag paired with the order it carried. The first test checks which callback a tap
 * picks, depending on how many actions the order has. The second rebinds one holder from an order
 * with an action to one without, and checks that a tap then fires nothing.
 */
package com.lannotix.phoenix.adapters

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderViewAdapterTest {

    private val parent = FrameLayout(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light))

    @Test
    fun anOrderWithSeveralActionsOpensItsMenuAndOneWithASingleActionItsItem() {
        val events = mutableListOf<Pair<String, OrderData?>>()
        val adapter = OrderViewAdapter()
        adapter.setListener(object : OrderViewAdapterListener {
            override fun onItemClicked(itemList: OrderData?) { events += "item" to itemList }
            override fun onOpenMenu(itemList: OrderData?) { events += "menu" to itemList }
        })
        // Two actions on the hotel order, so its tap is expected to open the menu.
        val hotel = OrderData(type = "hotel", bookingID = "H1", actions = listOf(Action(type = "a"), Action(type = "b")))
        // A single action on the flight, so its tap is expected to go straight to the item.
        val flight = OrderData(type = "flights", bookingID = "F1", departureCode = "KUL", actions = listOf(Action(type = "a")))
        adapter.setList(listOf(hotel, flight))

        for (position in 0..1) {
            // Asks the view type for each position, as a RecyclerView would, so each order gets
            // the holder kind the adapter picks for it.
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.performClick()
        }

        // Events follow the positions: the hotel gives the menu, then the flight gives the item,
        // each carrying its own order object.
        assertEquals(listOf("menu" to hotel, "item" to flight), events)
    }

    @Test
    fun aRecycledCardReboundToAnOrderWithoutActionsNoLongerActsOnTheEarlierOrder() {
        val events = mutableListOf<Pair<String, OrderData?>>()
        val adapter = OrderViewAdapter()
        adapter.setListener(object : OrderViewAdapterListener {
            override fun onItemClicked(itemList: OrderData?) { events += "item" to itemList }
            override fun onOpenMenu(itemList: OrderData?) { events += "menu" to itemList }
        })
        val earlier = OrderData(type = "flights", bookingID = "F1", departureCode = "KUL", actions = listOf(Action(type = "a")))
        val later = OrderData(type = "flights", bookingID = "F2", departureCode = "SIN")
        adapter.setList(listOf(earlier, later))

        // One holder bound twice, as a RecyclerView does when it reuses a card for another
        // position.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // The later order has no actions, so this binding must replace the click handling the
        // earlier binding set up.
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()

        // No event at all: neither the earlier order's item callback nor any menu fires.
        assertEquals(emptyList<Pair<String, OrderData?>>(), events)
    }
}
