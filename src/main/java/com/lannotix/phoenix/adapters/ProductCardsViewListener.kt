/*
 * Receives taps from ProductCardsViewAdapter's card, ride and life rows; each item argument is
 * null when the entry has no payload for its kind.
 */
package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.widgets.ProductCardItem
import com.lannotix.phoenix.widgets.ProductRide
import com.lannotix.phoenix.widgets.ProductView

interface ProductCardsViewListener {

    fun onProductCardItemClicked(productCardItem: ProductCardItem?, position: Int)

    fun onProductCardFavClick(productCardItem: ProductCardItem?)

    fun onProductRideItemClicked(productCardItem: ProductRide?, position: Int)

    fun onProductRideCardFavClick(productCardItem: ProductRide?)

    fun onProductLifeItemClicked(productCardItem: ProductView.ProductDataItem?, position: Int)

    /**
     * The adapter never calls this itself; it hands the listener to the card's playAnimation
     * instead.
     */
    fun onAnimationTrigger(id: String?)
}
