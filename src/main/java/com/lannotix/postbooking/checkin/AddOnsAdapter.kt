/*
 * Shows a flat list of passenger header rows and add-on rows, diffed with AddOnDiffCallback.
 * Header taps, checkbox changes and quantity steps go to the interaction listener as a passenger
 * id or an updated copy of the AddOnItem. The adapter never edits items itself, so the screen only
 * changes when a new list is submitted. Binding an add-on row sums that passenger's selected meal
 * quantities so the stepper can cap the total at two. After every list change all rows are rebound
 * so those totals stay current.
 */
package com.lannotix.postbooking.checkin

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.model.AddOnItem
import com.lannotix.postbooking.checkin.model.AddOnListItem
import com.lannotix.postbooking.checkin.model.AddOnType
import com.lannotix.postbooking.checkin.model.PassengerHeaderItem
import com.lannotix.postbooking.databinding.ListItemAddOnPassengerBinding
import com.lannotix.postbooking.databinding.ListItemAddOnSelectableBinding
import com.bumptech.glide.Glide

import java.util.Locale

class AddOnsAdapter(
    private val interactionListener: AddOnInteractionListener
) : ListAdapter<AddOnListItem, RecyclerView.ViewHolder>(AddOnDiffCallback()) {

    /**
     * Receives user actions only; the adapter reports them and leaves every change of the shown
     * list to whoever submits the next list.
     */
    interface AddOnInteractionListener {
        fun onPassengerToggle(passengerId: String)
        fun onAddOnSelectionChanged(item: AddOnItem)
    }

    /**
     * Any AddOnListItem subtype other than the two known ones throws here, before a holder is ever
     * created or bound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PassengerHeaderItem -> VIEW_TYPE_PASSENGER
            is AddOnItem -> VIEW_TYPE_ADD_ON
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PASSENGER -> PassengerViewHolder.from(parent)
            VIEW_TYPE_ADD_ON -> AddOnViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PassengerHeaderItem -> (holder as PassengerViewHolder).bind(item, interactionListener)
            is AddOnItem -> {
                // The total spans the whole current list, not just visible rows, and skips
                // unselected meals: a passenger with two selected meals of quantity 1 gets a total
                // of 2, which disables increase on each of their meal rows.
                val allMeals = currentList
                    .filterIsInstance<AddOnItem>()
                    .filter { it.passengerId == item.passengerId && it.type == AddOnType.MEAL && it.isSelected }

                val totalSelectedMeals = allMeals.sumOf { it.quantity }

                (holder as AddOnViewHolder).bind(item, totalSelectedMeals, interactionListener)
            }
        }
    }

    // The diff compares each row alone, so rows whose meal total changed through another row would
    // keep the old total and increase button; every row is bound again in place (the payload keeps
    // the change animation off).
    override fun onCurrentListChanged(previousList: List<AddOnListItem>, currentList: List<AddOnListItem>) {
        notifyItemRangeChanged(0, currentList.size, PAYLOAD_MEAL_TOTAL)
    }


    class PassengerViewHolder(
        private val binding: ListItemAddOnPassengerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PassengerHeaderItem, listener: AddOnInteractionListener) {
            binding.passengerName.text = item.name
            binding.expandIcon.setImageResource(
                if (item.isExpanded) R.drawable.ic_expand_more else R.drawable.ic_expand_less
            )
            // The click listener is set again on every bind so a recycled holder reports the
            // passenger it now shows.
            itemView.setOnClickListener {
                listener.onPassengerToggle(item.passengerId)
            }
        }

        companion object {
            fun from(parent: ViewGroup): PassengerViewHolder {
                val binding = ListItemAddOnPassengerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return PassengerViewHolder(binding)
            }
        }
    }

    class AddOnViewHolder(
        private val binding: ListItemAddOnSelectableBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n", "StringFormatInvalid")
        fun bind(item: AddOnItem, totalSelectedMeals: Int, listener: AddOnInteractionListener) {

            // A conflicting add-on shows only its shimmer placeholder, and the early return skips
            // all other binding, so no texts, icon or listeners are set for that row.
            if (item.isConflicting) {
                binding.addOnItemShimmer.visibility = View.VISIBLE
                binding.contentGroup.visibility = View.INVISIBLE
                return
            } else {
                binding.addOnItemShimmer.visibility = View.GONE
                binding.contentGroup.visibility = View.VISIBLE
            }

            // With no price text the prefix falls back to "For "; otherwise a trailing space is
            // appended to the given text.
            binding.pricePrefix.text = when {
                item.priceText.isNullOrEmpty() -> "For "
                else -> "${item.priceText} "
            }

            binding.itemName.text = item.name
            binding.itemCheckBox.isChecked = item.isSelected
            binding.priceCurrency.text = item.currency
            // Locale.US keeps a dot as the decimal separator whatever the device locale, so a
            // price of 12.5 shows as 12.50.
            binding.priceValue.text = "%.2f".format(Locale.US, item.price)

            // Only urls ending in lowercase ".svg" load as a PictureDrawable; every other url,
            // including ".SVG", takes Glide's default path.
            if (item.iconUrl.endsWith(".svg")) {
                Glide.with(binding.itemIcon.context)
                    .`as`(PictureDrawable::class.java)
                    .load(item.iconUrl)
                    .into(binding.itemIcon)
            } else {
                Glide.with(binding.itemIcon.context)
                    .load(item.iconUrl)
                    .into(binding.itemIcon)
            }

            item.originalPrice?.let {
                binding.originalPriceValue.visibility = View.VISIBLE
                binding.originalPriceValue.text = "%.2f".format(Locale.US, item.originalPrice)
                // The strike-through flag is OR'ed into the existing paint flags so the view's
                // other flags are kept.
                binding.originalPriceValue.paintFlags =
                    binding.originalPriceValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } ?: run {
                binding.originalPriceValue.visibility = View.GONE
            }

            if (item.discountText.isNullOrEmpty()) {
                binding.discountBadge.visibility = View.GONE
            } else {
                binding.discountBadge.visibility = View.VISIBLE
                binding.discountBadge.text = item.discountText
            }

            val decreaseButton = binding.decreaseButton
            val increaseButton = binding.increaseButton
            val stepperGroup = binding.quantityStepper

            // Only meals get a quantity stepper; other add-on types hide it and show no quantity.
            if (item.type == AddOnType.MEAL) {
                stepperGroup.visibility = View.VISIBLE
                binding.quantityText.text = item.quantity.toString()

                // Increase is disabled once the passenger's selected meals total two or this item
                // reaches its availability, which defaults to 2 when null; for example quantity 1,
                // availability 1 and total 1 disables it through availability alone.
                val reachedTotalLimit = totalSelectedMeals >= 2
                val reachedAvailability = item.quantity >= (item.availability ?: 2)
                increaseButton.isEnabled = !(reachedTotalLimit || reachedAvailability)
                // Quantity can never be stepped below 1 from this row.
                decreaseButton.isEnabled = item.quantity > 1
            } else {
                stepperGroup.visibility = View.GONE
            }

            binding.itemCheckBox.setOnClickListener {
                // Reports a copy carrying the checkbox's new state; the bound item stays unchanged
                // until a new list arrives.
                listener.onAddOnSelectionChanged(item.copy(isSelected = binding.itemCheckBox.isChecked))
            }

            // One listener serves both buttons and tells them apart by view id; it uses the
            // quantity and total captured at bind time, which stay current because every list
            // change rebinds all rows.
            val quantityListener = View.OnClickListener {
                val currentQuantity = item.quantity
                when (it.id) {
                    R.id.increaseButton -> {
                        // Only the total limit is checked again on click; the availability limit
                        // is enforced solely by the button's disabled state.
                        if (totalSelectedMeals < 2) {
                            listener.onAddOnSelectionChanged(item.copy(quantity = currentQuantity + 1))
                        }
                    }

                    R.id.decreaseButton -> {

                        if (currentQuantity > 1) {
                            listener.onAddOnSelectionChanged(item.copy(quantity = currentQuantity - 1))
                        }
                    }
                }
            }

            binding.increaseButton.setOnClickListener(quantityListener)
            binding.decreaseButton.setOnClickListener(quantityListener)
        }

        companion object {
            fun from(parent: ViewGroup): AddOnViewHolder {
                val binding = ListItemAddOnSelectableBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return AddOnViewHolder(binding)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_PASSENGER = 1
        private const val VIEW_TYPE_ADD_ON = 2
        /**
         * The value is never read in this adapter; what matters is that a payload is passed at
         * all.
         */
        private const val PAYLOAD_MEAL_TOTAL = "mealTotal"
    }
}
