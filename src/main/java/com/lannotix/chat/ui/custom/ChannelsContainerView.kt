/*
 * Shows a horizontal group of country chips built from CountryChip items and reports the tag of
 * whichever chip gets checked. updateChips rebuilds the chips and then installs
 * onCheckChangedListener, which maps the checked view id back to the chip's tag and hands it to
 * onChipCheckedListener. updateSelection goes the other way, from tag to view id. State lets
 * callers compare a chip list and its selection by value.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.chat.R
import com.lannotix.chat.model.CountryChip
import com.lannotix.chat.util.loadTypeFace
import com.lannotix.chat.util.typeface
import com.lannotix.core.utils.setMargin
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ChannelsContainerView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributes, defStyle) {

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    private val chipGroup: ChipGroup
    var onChipCheckedListener: ((chipTag: String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_channels_container, this, true)
        // The inflated layout must contain chip_group_countries; if it does not, the non-null
        // assertion throws during construction.
        chipGroup = findViewById<ChipGroup>(R.id.chip_group_countries)!!.apply {
            setChipSpacingHorizontalResource(R.dimen._12sdp)
        }
    }

    /**
     * When the group reports no checked chip, or the chip's tag is not a String, the lookup yields
     * null and no callback is made.
     */
    val onCheckChangedListener: (ChipGroup, Int) -> Unit = { group, checkedId ->
        val checkedChip = group.findViewById<Chip>(checkedId)
        val nextId = checkedChip?.tag as? String
        if (nextId != null) {
            onChipCheckedListener?.invoke(nextId)
        }
    }

    /**
     * Add chips to the [chipGroup] view to be shown in container
     *
     * @param chips list of [CountryChip]
     * @param typeFace optional typeface name applied to every chip
     */
    fun updateChips(chips: List<CountryChip>, typeFace: String? = null) {
        chipGroup.run {
            // Old chips are dropped first, so each call shows only the chips in the given list.
            removeAllViews()
            chips.forEachIndexed { index, channelChip ->
                val chip = LayoutInflater.from(this@ChannelsContainerView.context)
                    .inflate(R.layout.item_chip, this, false) as Chip

                if (typeFace != null) {
                    chip.typeface(this@ChannelsContainerView.loadTypeFace(typeFace))
                }

                chip.tag = channelChip.id
                chip.text = channelChip.label
                // Only the outer chips get the extra 16sdp edge margin; with a single chip the
                // first branch wins, so that chip gets only a left margin.
                if (index == 0) {
                    chip.setMargin(left = this@ChannelsContainerView.context.resources.getDimensionPixelOffset(R.dimen._16sdp))
                } else if (index == chips.size - 1) {
                    chip.setMargin(right = this@ChannelsContainerView.context.resources.getDimensionPixelOffset(R.dimen._16sdp))
                }

                addView(chip)
            }
            setOnCheckedChangeListener(onCheckChangedListener)
        }
    }

    fun updateSelection(chipId: String) {
        // An empty id, or a tag with no matching chip, leaves the current check unchanged.
        if (chipId.isNotEmpty()) {
            val chip = chipGroup.findViewWithTag<Chip>(chipId)
            chip?.let {
                chipGroup.check(chip.id)
            }
        }
    }

    data class State(
        val chips: MutableList<CountryChip> = mutableListOf(),
        val selectedChipId: String = ""
    ) {
        /**
         * Chips are compared element by element in order, so the same chips in a different order
         * are not equal.
         */
        override fun equals(other: Any?) = other is State
                && other.hasSameChips(this)
                && other.selectedChipId == selectedChipId

        fun hasSameChips(other: State) = chips.size == other.chips.size &&
                chips.indices.all { chips[it] == other.chips[it] }

        /**
         * Combines both fields as 31 * chips.hashCode() + selectedChipId.hashCode(), the same
         * fields that equals compares.
         */
        override fun hashCode() = 31 * chips.hashCode() + selectedChipId.hashCode()
    }
}
