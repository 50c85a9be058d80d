/*
 * Receives TileCardViewAdapter clicks; only onItemClicked must be implemented, the position
 * variants default to nothing.
 */
package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.models.TileCardData

interface TileCardAdapterListener {
    fun onItemClicked(tileCardData: TileCardData)
    fun onMainLabelClicked(tileCardData: TileCardData, position: Int) {}
    fun onItemClickedWithPosition(tileCardData: TileCardData, position: Int) {}
}
