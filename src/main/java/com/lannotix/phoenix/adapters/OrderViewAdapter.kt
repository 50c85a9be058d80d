/*
 * Shows orders in a RecyclerView with two card layouts: one for flight orders and one for every
 * other order, chosen per item from its type. setList hands each list to the AsyncListDiffer, and
 * every count, view type and bind reads the differ's current list. Each bind shows either the card
 * or a loading animation, and attaches a click handler only once the item has finished loading.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.filter.ui.OrderClickListener
import com.lannotix.phoenix.databinding.PhoenixCardViewEcommerceOrderBinding
import com.lannotix.phoenix.databinding.PhoenixCardViewFlightOrderBinding
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.OrderData

class OrderViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Diffs each submitted list by bookingID and notifies this adapter of the changes; its
     * currentList is the only data the adapter reads.
     */
    @JvmField
    val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    @JvmField
    var listener: OrderViewAdapterListener? = null

    override fun getItemCount() = differ.currentList.size

    /**
     * Only the exact type "flights" gives 0; any other value, null included, gives 1, so
     * onCreateViewHolder's else branch is never reached from here.
     */
    override fun getItemViewType(position: Int): Int {
        return if (differ.currentList[position].type == "flights") {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderFlightViewHolder) holder.onBind(differ.currentList[position])
        else if (holder is OrderEcommerceViewHolder) holder.onBind(differ.currentList[position])
    }

    /**
     * These numbers must match getItemViewType: 0 builds the flight card and 1 the other order
     * card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> OrderFlightViewHolder(
            PhoenixCardViewFlightOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        1 -> OrderEcommerceViewHolder(
            PhoenixCardViewEcommerceOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        else -> throw IllegalArgumentException("Invalid view type")
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as its current one, so pass a new
     * list to get an update.
     */
    fun setList(orderData: List<OrderData>) {
        differ.submitList(orderData)
    }

    fun setListener(orderListener: OrderViewAdapterListener) {
        listener = orderListener
    }

    inner class OrderFlightViewHolder(@JvmField val binding: PhoenixCardViewFlightOrderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: OrderData?) {
            val isLoading = data?.isLoading ?: false
            binding.flightView.setData(data)
            binding.flightView.invisible(isLoading)
            binding.animationView.visible(isLoading)
            // Holders are recycled, so the previous item's handler is cleared first; a loading
            // item, or one with no actions, is then left with no click handler.
            binding.root.setOnClickListener(null)

            if (!isLoading) {
                // The code passed to OrderClickListener depends on the action count: 2 or more
                // actions give 2, exactly 1 action gives 3, and a null or empty list attaches
                // nothing.
                if ((data?.actions?.size ?: 0) > 1) {
                    binding.root.setOnClickListener(
                        OrderClickListener(
                            this@OrderViewAdapter,
                            data,
                            2
                        )
                    )
                } else if ((data?.actions?.size ?: 0) == 1) {
                    binding.root.setOnClickListener(
                        OrderClickListener(
                            this@OrderViewAdapter,
                            data,
                            3
                        )
                    )
                }
            }
        }
    }

    inner class OrderEcommerceViewHolder(@JvmField val binding: PhoenixCardViewEcommerceOrderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: OrderData?) {
            val isLoading = data?.isLoading ?: false
            binding.ecommView.setData(data)
            binding.ecommView.invisible(isLoading)
            binding.animationView.visible(isLoading)
            // Same flow as the flight card, but the codes passed are 0 for several actions and 1
            // for exactly one.
            binding.root.setOnClickListener(null)

            if (!isLoading) {
                if ((data?.actions?.size ?: 0) > 1) {
                    binding.root.setOnClickListener(
                        OrderClickListener(
                            this@OrderViewAdapter,
                            data,
                            0
                        )
                    )
                } else if ((data?.actions?.size ?: 0) == 1) {
                    binding.root.setOnClickListener(
                        OrderClickListener(
                            this@OrderViewAdapter,
                            data,
                            1
                        )
                    )
                }
            }
        }
    }

    companion object {

        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderData>() {
            override fun areItemsTheSame(oldItem: OrderData, newItem: OrderData): Boolean {
                // Orders are matched by bookingID, so two orders with equal IDs count as one item
                // whose contents changed.
                return oldItem.bookingID == newItem.bookingID
            }

            override fun areContentsTheSame(oldItem: OrderData, newItem: OrderData): Boolean {
                // Uses OrderData's equals; when it returns false, the matched item is rebound.
                return oldItem == newItem
            }
        }

    }
}
