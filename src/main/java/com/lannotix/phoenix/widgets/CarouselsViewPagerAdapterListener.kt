package com.lannotix.phoenix.widgets

import com.lannotix.phoenix.models.CarouselsData

/**
 * Interface that defines a listener for the carousels view pager adapter.
 * This listener defines a callback method for when an item in the carousels view pager is clicked.
 */
interface CarouselsViewPagerAdapterListener {

    /**
     * Callback method for when an item in the carousels view pager is clicked
     *
     * @param item The [CarouselsData] object representing the clicked item
     *
     */
    fun onItemClicked(item: CarouselsData?)
}
