/*
 * Shows upcoming order cards in a horizontal nested ordersView and saves its scroll position.
 * onBind installs a new layout manager, the list and an optional listener, posts a scroll, and
 * reports the first card as viewed. saveScrollState passes the first fully visible position to
 * LandingPageFragment's postBookingBridge.
 */
package com.lannotix.postbooking

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.adapters.OrderViewListener
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.databinding.ItemUpcomingOrderWidgetV2Binding
import com.lannotix.postbooking.myorders.LandingPageFragment
import kotlin.jvm.internal.Ref

class UpcomingOrdersV2ViewHolder(val binding: ItemUpcomingOrderWidgetV2Binding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val initialPosition = 0
    }

    fun onBind(list: List<OrderCardData>?, listener: Any?) {

        // A null list leaves the row unchanged and sends no analytics.
        list?.let {
            val scrollPositionRef = Ref.IntRef()
            val layoutManager =
                LinearLayoutManager(binding.ordersView.context, RecyclerView.HORIZONTAL, false)

            binding.ordersView.let { recyclerView ->
                recyclerView.layoutManager = layoutManager
                recyclerView.setHasFixedSize(true)
                recyclerView.setList(it)
                if (listener is OrderViewListener) {
                    recyclerView.setListener(listener)
                }
                // Posting to the root view runs the scroll after the current layout pass, reading
                // scrollPositionRef at that time.
                binding.root.post(Runnable {
                    recyclerView.scrollToPosition(scrollPositionRef.element)
                })
            }

            // Only the first card is reported; an empty list sends nothing, and missing type,
            // status or id is sent as an empty string.
            if (it.isNotEmpty()) {
                MyOrdersAnalyticsManager.trackUpcomingOrderViewed(
                    it.first().orderType?.name?:"",
                    it.first().orderStatus?:"",
                    it.first().orderId?:""
                )
            }
        }
    }

    /**
     * This cast assumes onBind has already installed the LinearLayoutManager.
     */
    fun saveScrollState() {
        LandingPageFragment.postBookingBridge?.setOrdersScrollState(
            binding.ordersView.context as Activity?,
            (binding.ordersView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        )
    }
}
