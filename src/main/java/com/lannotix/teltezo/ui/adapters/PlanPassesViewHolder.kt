/*
 * Binds one pass card: name, currency, price, a radio button that follows the item's selected
 * flag, and an expanded section shown only for the selected pass. Taps on the radio button or the
 * card go to the OnActivePassItemSelected callback, which is the list adapter when it creates the
 * holder, while terms and FAQ taps go to the listener with the pass slug. Each bind also builds a
 * nested adapter for the first offer's description lines and, when sheet data exists, replaces the
 * terms and FAQ labels.
 */
package com.lannotix.teltezo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.teltezo.R
import com.lannotix.teltezo.databinding.ItemPassDescriptionBinding
import com.lannotix.teltezo.databinding.ItemPlanInformationBinding
import com.lannotix.teltezo.model.ActiveUnlimitedPasses
import com.lannotix.teltezo.model.SuperPlusGsheetResponse

internal class PlanPassesViewHolder(
    val binding: ItemPlanInformationBinding,
    val onActivePassItemSelected: OnActivePassItemSelected
) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(
        item: ActiveUnlimitedPasses,
        listener: PlanPassesListAdapter.PlanPassesListAdapterListener,
        cachevalue: SuperPlusGsheetResponse?
    ) {
        binding.titlePlan.text = item.name
        binding.tvCurrency.text = item.priceCurrency
        binding.tvAnnualPrice.text = (item.priceCents?.div(100)).toString()

        // Listeners are set again on every bind because holders are reused, so each click acts on
        // the item bound at that moment.
        binding.tvTermsAndConditions.setOnClickListener {
            listener.onTermsAndConditionClicked(item.slug)
        }
        binding.tvFaq.setOnClickListener {
            listener.onFaqClicked(item.slug)
        }

        binding.ivRadioSelection.isChecked = item.selected
        binding.ivRadioSelection.setOnClickListener {
            onActivePassItemSelected.onPassItemSelected(item)
        }

        if (item.selected) {
            binding.containerExpanded.visibility = View.VISIBLE
            binding.containerAvailablePass.setBackgroundResource(R.drawable.ud_btn_round_white_blue_boarder_4dp_corner)
        } else {
            binding.containerExpanded.visibility = View.GONE
            binding.containerAvailablePass.setBackgroundResource(R.drawable.ud_btn_round_white_4dp_corner)
        }

        // Tapping the card acts like tapping its radio button
        binding.containerAvailablePass.setOnClickListener {
            // performClick runs the radio button's own listener, so card taps and radio taps take
            // the same path to onPassItemSelected.
            binding.ivRadioSelection.performClick()
        }

        // Only the first pass offer's description is used; a missing offer list, offer or
        // description gives an empty list, and the nested list then shows no rows.
        val descriptionItems: List<String> =
            item.passOffers?.firstOrNull()?.offer?.description
                ?: ArrayList<String>()
        // A new nested adapter is made on every bind and replaces the one from the holder's
        // previous item.
        val adapter =
            PassDescriptionItemAdapter(
                descriptionItems as ArrayList
            )
        binding.rvDescription.adapter = adapter
        binding.rvDescription.setHasFixedSize(true)

        // Sheet values overwrite the labels only when present; otherwise the labels keep whatever
        // text they already had.
        cachevalue?.tnc?.let {
            binding.tvTermsAndConditions.text = it
        }

        cachevalue?.faq?.let {
            binding.tvFaq.text = it
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface OnActivePassItemSelected {
        fun onPassItemSelected(item: ActiveUnlimitedPasses)
    }

    /**
     * An inner class, so each instance keeps a reference to its enclosing holder; it renders one
     * text row per description string.
     */
    inner class PassDescriptionItemAdapter internal constructor(private val items: ArrayList<String>) :
        RecyclerView.Adapter<PassDescriptionViewHolder>() {

        override fun onBindViewHolder(holder: PassDescriptionViewHolder, position: Int) {
            holder.onBind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PassDescriptionViewHolder {
            return PassDescriptionViewHolder(
                binding = ItemPassDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = items.size
    }

    inner class PassDescriptionViewHolder constructor(val binding: ItemPassDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: String) {
            binding.passDescription.text = item
        }
    }
}
