/*
 * Holds the current filters plus separate modified flags for the active and past order lists.
 */
package com.lannotix.avalon

import com.lannotix.avalon.models.Filters
import com.lannotix.avalon.models.Order

data class FilterState(
    val currentFilters: Filters?,
    val isActiveFilterModified: Boolean = false,
    val isPastFilterModified: Boolean = false
) {
    /**
     * Returns the flag for the matching list; a null or any other fulfillment time gives false.
     */
    fun isFilterModified(fulfillmentTime: Order.FulfillmentTime?): Boolean {
        return when (fulfillmentTime) {
            Order.FulfillmentTime.active -> isActiveFilterModified
            Order.FulfillmentTime.past -> isPastFilterModified
            else -> false
        }
    }

    companion object {
        val default = FilterState(currentFilters = null)
    }
}
