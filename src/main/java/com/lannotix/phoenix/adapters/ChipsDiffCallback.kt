package com.lannotix.phoenix.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.phoenix.models.ChipData

/**
 * Chips are the same item when their ids match; their contents when the data classes are equal.
 */
class ChipsDiffCallback : DiffUtil.ItemCallback<ChipData>() {
    override fun areItemsTheSame(oldItem: ChipData, newItem: ChipData): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChipData, newItem: ChipData): Boolean = oldItem == newItem
}
