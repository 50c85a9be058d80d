package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.widgets.ProductCardItem

/**
 * Listener for card clicks in [CardsCarouselViewAdapter].
 */
interface CardsCarouselViewListener {

    /**
     * Receives the item bound to the clicked card. The adapter passes a non-null list element.
     */
    fun onCardItemClicked(item: ProductCardItem?)
}
