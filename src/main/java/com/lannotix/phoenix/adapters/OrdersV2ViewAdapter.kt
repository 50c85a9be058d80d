/*
 * Shows a list of OrderCardData as four kinds of row, chosen by each item's viewType: booking
 * info, flight card, past order and view-all. AsyncListDiffer holds the current list; setList
 * submits a new list, and item count, view type and binding all read differ.currentList. Each
 * holder binds its fields and sets an OrderCardClickListener that receives the adapter, the item
 * and that holder's view-type number. Flight rows also receive the adapter's listener at bind
 * time.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.filter.ui.OrderCardClickListener
import com.lannotix.phoenix.databinding.PhoenixItemOrderBookingInfoBinding
import com.lannotix.phoenix.databinding.PhoenixItemViewAllOrdersBinding
import com.lannotix.phoenix.databinding.PhoenixViewOrderPastCardBinding
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.ui.models.ViewType
import com.lannotix.phoenix.widgets.OrderFlightCardView

/**
 * Shows order cards by their viewType: booking info, flights, past orders and the view-all row.
 */
class OrdersV2ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The diff runs in the background, so currentList changes only once it completes; everything
     * in this adapter reads from currentList.
     */
    @JvmField
    val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    @JvmField
    var listener: OrderViewListener? = null

    private var moveAppEnabled = false

    override fun getItemCount() = differ.currentList.size

    /**
     * Any viewType other than the three named ones becomes a flight row. For example, PAST gives
     * 2, and an unmatched value gives 1.
     */
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position].viewType) {
        ViewType.BOOKING_INFO -> BookingInfoViewHolder.viewType
        ViewType.PAST -> PastOrderViewHolder.viewType
        ViewType.VIEW_ALL_ORDERS -> ViewAllOrdersViewHolder.viewType
        else -> OrderFlightsViewHolder.viewType
    }

    /**
     * The int from getItemViewType is mapped back to a holder. Flight cards are constructed in
     * code rather than inflated from a binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BookingInfoViewHolder.viewType -> BookingInfoViewHolder(PhoenixItemOrderBookingInfoBinding.inflate(inflater, parent, false), this)
            PastOrderViewHolder.viewType -> PastOrderViewHolder(PhoenixViewOrderPastCardBinding.inflate(inflater, parent, false), this)
            ViewAllOrdersViewHolder.viewType -> ViewAllOrdersViewHolder(PhoenixItemViewAllOrdersBinding.inflate(inflater, parent, false), this)
            else -> OrderFlightsViewHolder(OrderFlightCardView(parent.context).apply {
                // A view created in code has no layout params, so full width with wrapped height
                // is set here.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = differ.currentList[position]
        // There is no else branch: every holder made by onCreateViewHolder is one of these four
        // types.
        when (holder) {
            is BookingInfoViewHolder -> holder.onBind(data)
            is OrderFlightsViewHolder -> holder.onBind(data)
            is PastOrderViewHolder -> holder.onBind(data)
            is ViewAllOrdersViewHolder -> holder.onBind(data)
        }
    }

    /**
     * A null list clears the adapter. AsyncListDiffer ignores a resubmission of the same list
     * instance, so changes must come as a new list.
     */
    fun setList(data: List<OrderCardData>?) {
        differ.submitList(data)
    }

    fun setListener(orderListener: OrderViewListener) {
        listener = orderListener
    }

    /**
     * The flag is not part of any item, so a diff would detect no change; every row is rebound
     * instead.
     */
    fun setMoveAppEnabled(value: Boolean) {
        moveAppEnabled = value
        notifyDataSetChanged()
    }

    class BookingInfoViewHolder(@JvmField val binding: PhoenixItemOrderBookingInfoBinding, private val adapter: OrdersV2ViewAdapter) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: OrderCardData) {
            binding.title.text = data.bookingInfo?.title
            binding.description.text = data.bookingInfo?.desc
            // The last argument, 0, matches this holder's viewType; the other holders pass 1, 2
            // and 3 in the same way.
            binding.root.setOnClickListener(OrderCardClickListener(adapter, data, 0))
        }

        companion object {
            const val viewType = 0
        }
    }

    class OrderFlightsViewHolder(@JvmField val view: OrderFlightCardView, private val adapter: OrdersV2ViewAdapter) : RecyclerView.ViewHolder(view) {
        fun onBind(data: OrderCardData) {
            view.setData(data)
            // The listener is read at bind time, so a listener set later reaches only rows that
            // are bound afterwards.
            view.setListener(adapter.listener)
            view.setOnClickListener(OrderCardClickListener(adapter, data, 1))
        }

        companion object {
            const val viewType = 1
        }
    }

    class PastOrderViewHolder(@JvmField val binding: PhoenixViewOrderPastCardBinding, private val adapter: OrdersV2ViewAdapter) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: OrderCardData) {
            binding.title.text = data.pastOrder?.text
            binding.subTitle.text = data.pastOrder?.subText
            binding.descText.text = data.pastOrder?.descText
            binding.endText.text = data.pastOrder?.endText
            binding.root.setOnClickListener(OrderCardClickListener(adapter, data, 2))
        }

        companion object {
            const val viewType = 2
        }
    }

    class ViewAllOrdersViewHolder(@JvmField val binding: PhoenixItemViewAllOrdersBinding, private val adapter: OrdersV2ViewAdapter) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: OrderCardData) {
            binding.title.text = data.viewAllOrders?.title
            binding.root.setOnClickListener(OrderCardClickListener(adapter, data, 3))
        }

        companion object {
            const val viewType = 3
        }
    }

    companion object {

        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderCardData>() {
            // Both orderId and viewType must match. The same order shown as a flight card and as a
            // past card therefore counts as two different items.
            override fun areItemsTheSame(oldItem: OrderCardData, newItem: OrderCardData): Boolean {
                return oldItem.orderId == newItem.orderId && oldItem.viewType == newItem.viewType
            }

            override fun areContentsTheSame(oldItem: OrderCardData, newItem: OrderCardData): Boolean {
                // Any inequality counts as changed content and causes the row to be rebound.
                return oldItem == newItem
            }
        }
    }
}
