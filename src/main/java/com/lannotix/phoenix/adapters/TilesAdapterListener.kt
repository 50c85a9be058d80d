/*
 * Receives TilesAdapter clicks; setHanselIndex is optional and does nothing by default.
 */
package com.lannotix.phoenix.adapters

import android.view.View

import com.lannotix.phoenix.models.TilesModel

interface TilesAdapterListener {
    fun onItemClicked(tilesModel: TilesModel)
    fun setHanselIndex(itemView: View, hanselIndex: String) {}
}
