/*
 * Shows a filter page as a vertical list of sections, each either a date section drawn as a radio
 * group or a product section drawn as a chip list, chosen by the section's type string. Sections
 * arrive through setList and are diffed in the background by an AsyncListDiffer that matches them
 * by id. A chip click rebuilds the chip selection, pushes it back into the chip list, and hands
 * listener an updated copy of the section built by updateProductFilterSection. Date changes go
 * through a DateRadioListener that is given the section and this adapter.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.ChipClickListener
import com.lannotix.phoenix.databinding.PhoenixViewFilterDateBinding
import com.lannotix.phoenix.databinding.PhoenixViewFilterProductBinding
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.pages.FilterPageView

import app.filter.ui.DateRadioListener

class FilterViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the sections shown; submitList diffs in the background with DIFF_CALLBACK, so
     * currentList can still show the old sections for a while after setList returns.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    /**
     * Receives updated sections; while it is null, chip clicks still update the chips but the
     * change is not reported.
     */
    @JvmField var listener: FilterListListener? = null


    /**
     * Maps a section's type to its view type: "date" gives 0, "products" gives 1, and any other
     * type throws, so every submitted section must carry one of these two types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position].type) {
            dateType -> dateViewType
            productType -> productViewType
            else -> throw IllegalArgumentException("Invalid view type " + differ.currentList[position].type)
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            dateViewType -> {
                val view = PhoenixViewFilterDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DateFilterViewHolder(view)
            }

            productViewType -> {
                val view = PhoenixViewFilterProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductFilterViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type $viewType")
        }
    }

    /**
     * The holder's class always matches the section at this position because both come from the
     * same type mapping in getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateFilterViewHolder -> holder.onBind(differ.currentList[position])
            is ProductFilterViewHolder -> holder.onBind(differ.currentList[position])
        }
    }


    /**
     * A null list clears the adapter; a new list replaces the old one once the diff finishes.
     */
    fun setList(list: List<FilterPageView.FilterSection>?) {
        differ.submitList(list)
    }

    fun setListener(listener: FilterListListener) {
        this.listener = listener
    }

    inner class ProductFilterViewHolder(private val binding: PhoenixViewFilterProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A fresh click listener is set on every bind so that it captures this holder's current
         * section.
         */
        fun onBind(section: FilterPageView.FilterSection?) {
            section?.let {
                binding.chipList.setListener(object : ChipClickListener {
                    override fun onItemClicked(chipData: ChipData) {
                        // Works on copies of the chip adapter's items, so the list it currently
                        // holds is not changed before setList hands it the new one.
                        val adapter = binding.chipList.adapter as ChipsViewAdapter
                        val chipList = adapter.getItemList().map {
                            it.copy()
                        }.toMutableList()

                        // The chip with id "all" excludes the others: with chips all, a and b
                        // where only a is selected, clicking all clears a and ends with only all
                        // selected; clicking all when it alone is selected returns early and
                        // reports nothing.
                        if (chipData.id == "all") {
                            // "All" chip clicked
                            if (chipList.none { it.id != "all" && it.isSelected }) {
                                // No other chip is selected, so nothing changes
                                return
                            }
                            // Other chips are selected, unselect them all
                            chipList.forEach { it.isSelected = false }
                        } else {
                            // Regular chip clicked
                            chipList.find { it.id == "all" }?.isSelected = false // Unselect "All"
                        }

                        val item = chipList.find { it.id == chipData.id }
                        // Toggles from the clicked chip's own state, so a selected a becomes
                        // unselected and an unselected b becomes selected; an id not found in the
                        // list changes nothing here.
                        item?.isSelected = !chipData.isSelected

                        // If no regular chips are selected, select "All" as the default
                        if (chipList.none { it.id != "all" && it.isSelected }) {
                            // Example: deselecting the last selected regular chip leaves none
                            // selected, so all turns back on.
                            chipList.find { it.id == "all" }?.isSelected = true
                        }

                        adapter.setList(chipList)

                        // Reports a copy of the bound section whose productsData flags follow
                        // chipList by id; the bound section itself is not modified.
                        listener?.onFilterProductSelected(
                            updateProductFilterSection(
                                section,
                                chipList
                            )
                        )
                    }
                })
                with(binding.chipList) {
                    // Tells the chip list that its size does not depend on its adapter's contents,
                    // so item changes skip a full relayout.
                    setHasFixedSize(true)
                }
                binding.label.text = section.title
                section.productsData?.also {
                    binding.chipList.setList(it)
                }
            }
        }
    }

    inner class DateFilterViewHolder(private val binding: PhoenixViewFilterDateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: FilterPageView.FilterSection?) {
            data?.let {
                binding.label.text = it.title
                // Radio buttons are built only when dateData is non-null.
                data.dateData?.let { its ->
                    addRadioButtonsToGroup(
                        its, binding.dateRadioGroup,
                        DateRadioListener(data, this@FilterViewAdapter, data)
                    )
                }
            }
        }
    }


    /**
     * Rebuilds the group from scratch on every call, so a recycled holder never keeps buttons left
     * over from an earlier section.
     */
    fun addRadioButtonsToGroup(
        radioDataList: List<FilterPageView.RadioData>, radioGroup: RadioGroup,
        onCheckedChangeListener: RadioGroup.OnCheckedChangeListener
    ) {
        // The listener is detached first so that checking buttons while they are added does not
        // fire the previous listener; it is attached again only after the last button is in.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.removeAllViews()
        // we need to loop through each object to create and add it to the radioGroup
        for (radioData in radioDataList) {
            val radioButton =
                AppCompatRadioButton(radioGroup.context).apply {
                    // The button's view id is the radio data id, so the group's checked id is that
                    // data id; ids need to differ within one list.
                    id = radioData.id
                    text = radioData.title
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.phoenix_black
                        )
                    )
                    this.textSize = 14f
                    this.setPadding(dp(10), dp(10), dp(10), dp(10))
                    setButtonDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.phoenix_selector_radio_button_background
                        )
                    )
                    // A RadioGroup keeps at most one button checked, so if several items are
                    // marked selected, only one of them stays checked.
                    isChecked = radioData.isSelected
                    layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            radioGroup.addView(radioButton)
        }
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<FilterPageView.FilterSection>() {
                // Sections count as the same item when their ids match; contents are compared with
                // equals, so any changed field makes the row rebind.
                override fun areItemsTheSame(
                    oldItem: FilterPageView.FilterSection,
                    newItem: FilterPageView.FilterSection
                ) = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: FilterPageView.FilterSection,
                    newItem: FilterPageView.FilterSection
                ) = oldItem == newItem
            }

        private const val dateType = "date"
        private const val productType = "products"
        const val dateViewType = 0
        const val productViewType = 1

        /**
         * Exposes the private type strings so callers can build sections that getItemViewType
         * accepts.
         */
        val BY_DATE: String
            get() = dateType
        val BY_PRODUCT: String
            get() = productType
    }

    /**
     * Returns a copy in which a date item is selected only if selectedRadioData holds a selected
     * item with the same id; for example, dateData with ids 1 and 2 and a selection holding 2
     * gives 1 off and 2 on. A null dateData stays null.
     */
    fun updateDateFilterSection(
        filterSection: FilterPageView.FilterSection,
        selectedRadioData: List<FilterPageView.RadioData>
    ): FilterPageView.FilterSection {
        return filterSection.copy(dateData = filterSection.dateData?.map { radioData ->
            radioData.copy(isSelected = selectedRadioData.any { it.id == radioData.id && it.isSelected })
        })
    }

    /**
     * Uses the same rule for chips: an id missing from selectedChips, or present there but
     * unselected, ends up unselected.
     */
    fun updateProductFilterSection(
        filterSection: FilterPageView.FilterSection,
        selectedChips: List<ChipData>
    ): FilterPageView.FilterSection {
        return filterSection.copy(productsData = filterSection.productsData?.map { chipData ->
            chipData.copy(isSelected = selectedChips.any { it.id == chipData.id && it.isSelected })
        })
    }
}
