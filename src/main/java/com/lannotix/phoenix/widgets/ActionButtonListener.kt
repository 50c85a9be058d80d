/*
 * Adds an action-button callback to TilesAdapterListener. It makes onItemClicked abstract again
 * and passes setHanselIndex on to the parent default.
 */
package com.lannotix.phoenix.widgets

import android.view.View
import com.lannotix.phoenix.adapters.TilesAdapterListener
import com.lannotix.phoenix.models.TilesModel

interface ActionButtonListener : TilesAdapterListener {

    fun onActionButtonClicked(model: ActionButtonView.Model)

    override fun onItemClicked(tilesModel: TilesModel)

    override fun setHanselIndex(itemView: View, hanselIndex: String) {
        super.setHanselIndex(itemView, hanselIndex)
    }
}
