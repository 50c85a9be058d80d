/*
 * Callbacks from ProductsViewAdapter for item, share and favourite taps on product rows, plus the
 * empty-state and error-state buttons.
 */
package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.widgets.ProductView.ProductDataItem

interface ProductViewListener {

    fun onItemClicked(itemList: ProductDataItem?)

    fun onShareClicked(item : ProductDataItem?)

    fun onFavClicked(itemList : ProductDataItem?)

    fun onButtonClicked()

    fun onErrorButtonClicked()
}
