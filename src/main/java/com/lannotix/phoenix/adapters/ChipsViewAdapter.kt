/*
 * Shows a list of ChipData as ChipView rows, with list changes diffed by AsyncListDiffer and each
 * chip's colors chosen by its own selected flag. Callers set a shared style with setChipStyle and
 * the items with setList. Each bind reads the style fields at that moment, so a style change only
 * reaches rows bound after it. Taps go to listener, which can be assigned directly or through
 * setListener.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.components.ChipClickListener
import com.lannotix.phoenix.components.ChipView
import com.lannotix.phoenix.databinding.PhoenixChipViewItemBinding
import com.lannotix.phoenix.models.ChipData

class ChipsViewAdapter : RecyclerView.Adapter<ChipsViewAdapter.ChipsViewHolder>() {
    @JvmField var listener: ChipClickListener? = null
    /**
     * Null means no color was given; the value goes to ChipView unchanged.
     */
    private var backgroundColor: Int? = null
    private var textColor: Int? = null
    private var selectedBackgroundColor: Int? = null
    private var selectedTextColor: Int? = null
    private var chipStyle: ChipView.ChipStyle? = null
    private var chipAvatarDimensions: Pair<Int, Int>? = null


    private val differ = AsyncListDiffer(this, ChipsDiffCallback())

    inner class ChipsViewHolder(private val binding: PhoenixChipViewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // A chip with isSelected true gets selectedBackgroundColor and selectedTextColor,
        // otherwise backgroundColor and textColor. The click listener is replaced on every bind,
        // so a recycled view reports the chip it now shows.
        fun onBind(chipData: ChipData) {
            binding.chipView.apply {
                setData(chipData)
                isSelected = chipData.isSelected
                setChipStyle(
                    if (chipData.isSelected) selectedBackgroundColor else backgroundColor,
                    if (chipData.isSelected) selectedTextColor else textColor,
                    chipStyle, chipAvatarDimensions
                )
                setOnClickListener {
                    // listener is read when the tap happens, so a listener set after binding still
                    // receives it.
                    listener?.onItemClicked(chipData)
                }
            }
        }
    }

    /**
     * Only stores the values and notifies nothing, so rows already on screen keep their old style
     * until they are rebound.
     */
    fun setChipStyle(
        backgroundColor: Int?, textColor: Int?, selectedChipBackgroundColor: Int?,
        selectedChipTextColor: Int?, chipModel: ChipView.ChipStyle?, chipAvatarDimensions: Pair<Int, Int>?,
    ) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        selectedTextColor = selectedChipTextColor
        selectedBackgroundColor = selectedChipBackgroundColor
        chipStyle = chipModel
        this.chipAvatarDimensions = chipAvatarDimensions
    }

    override fun onBindViewHolder(holder: ChipsViewHolder, position: Int) {
        // Reads from currentList rather than the last submitted list, so the position matches what
        // the differ has already dispatched.
        holder.onBind(differ.currentList.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipsViewHolder {
        val binding = PhoenixChipViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipsViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun getItemList(): List<ChipData> = differ.currentList

    fun setList(list: List<ChipData>) {
        differ.submitList(list)
    }

    fun setListener(chipClickListener: ChipClickListener) {
        this.listener = chipClickListener
    }
}
