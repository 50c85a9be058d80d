package com.lannotix.postbooking.checkin.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.postbooking.databinding.ListItemSummaryHeaderBinding
import com.lannotix.postbooking.databinding.ListItemSummaryItemBinding

/**
 * RecyclerView Adapter for displaying Order Summary List Items.
 */
class OrderSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<OrderSummaryListItem>()
    /**
     * These view type values are the only ones produced. onCreateViewHolder treats any value other
     * than HEADER_TYPE as an item row.
     */
    private val HEADER_TYPE = 0
    private val ITEM_TYPE = 1

    override fun getItemCount(): Int = items.size

    /**
     * Determines the view type for a given position in the list.
     *
     * This method is crucial for RecyclerViews that display different types of items.
     * It uses the `when` expression, which is but idiomatic Kotlin's version
     * of a switch statement, to return a unique integer for each view type.
     */
    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while OrderSummaryListItem's subtypes
        // are exactly covered. A new subtype must be added here and in onBindViewHolder.
        return when (val item = items[position]) {
            is SummaryHeader -> HEADER_TYPE
            is SummaryItem -> ITEM_TYPE
        }
    }

    /**
     * Binds the data from a [OrderSummaryListItem] to the appropriate view holder.
     *
     * This method is called by RecyclerView for each position to render the item's view.
     * It checks whether the current item is a [SummaryHeader] or a [SummaryItem]
     * and then calls the corresponding `bind` method on the view holder.
     *
     * @param holder The [RecyclerView.ViewHolder] to which this item should be bound.
     * @param position The zero-based index of the item in the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts rely on getItemViewType having mapped the same position to the matching
        // holder type.
        when (val item = items[position]) {
            is SummaryHeader -> (holder as HeaderViewHolder).bind(item)
            is SummaryItem -> (holder as ItemViewHolder).bind(item)
        }
    }

    /**
     * Creates the appropriate view holder for a given viewType.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound.
     * @param viewType The type of the new View (HEADER_TYPE or ITEM_TYPE).
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER_TYPE -> {
                val binding = ListItemSummaryHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = ListItemSummaryItemBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    /**
     * Submit a new list to the adapter.
     */
    fun submitList(newItems: List<OrderSummaryListItem>) {
        // The adapter keeps its own copy of the entries, so later changes to the caller's list do
        // not show until submitList is called again. notifyDataSetChanged rebinds every row and
        // plays no item animations.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * ViewHolder for the Passenger Header.
     */
    class HeaderViewHolder(private val binding: ListItemSummaryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: SummaryHeader) {
            binding.passengerNameText.text = header.passengerName
            binding.passengerSubtotalCurrency.text = header.currency
            // Shows two decimal places, so 12.5 displays as 12.50. Formatting uses the default
            // locale, so the decimal separator can differ by device.
            binding.passengerSubtotal.text = "${"%.2f".format(header.subtotal)}"
        }
    }

    /**
     * ViewHolder for a Selected Add-on Item.
     */
    class ItemViewHolder(private val binding: ListItemSummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SummaryItem) {
            val addOnItem = item.item
            // No-break spaces keep "x" and the quantity on the same line as the name, for example
            // "• Meal x 2".
            binding.itemName.text = "\u2022 ${addOnItem.name}\u00A0x\u00A0${addOnItem.quantity}"
            binding.itemCurrency.text = addOnItem.currency
            // The line total is unit price times quantity, so 12.5 × 3 prints 37.50.
            binding.itemPrice.text = "${"%.2f".format(addOnItem.price * addOnItem.quantity)}"
        }
    }
}
