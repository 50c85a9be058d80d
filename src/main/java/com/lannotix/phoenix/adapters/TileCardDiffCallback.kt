package com.lannotix.phoenix.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.phoenix.models.TileCardData

/**
 * Tile cards are the same item when their ids match, and unchanged when all their data is equal.
 */
class TileCardDiffCallback : DiffUtil.ItemCallback<TileCardData>() {
    override fun areItemsTheSame(oldItem: TileCardData, newItem: TileCardData): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TileCardData, newItem: TileCardData): Boolean =
        oldItem == newItem
}
