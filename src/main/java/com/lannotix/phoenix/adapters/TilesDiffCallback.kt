package com.lannotix.phoenix.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.phoenix.models.TilesModel

/**
 * Tiles are the same item when their ids match, and unchanged when all their data is equal.
 */
class TilesDiffCallback : DiffUtil.ItemCallback<TilesModel>() {
    override fun areItemsTheSame(oldItem: TilesModel, newItem: TilesModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TilesModel, newItem: TilesModel): Boolean =
        oldItem == newItem
}
