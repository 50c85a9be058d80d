package com.lannotix.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil

/**
 * Calculate difference between two orderMap and return boolean
 */
class HomeAdapterOrderDiffUtil(
    private val oldOrders: HashMap<Int, Int>,
    private val newOrders: HashMap<Int, Int>,
    private val itemCount: Int
) : DiffUtil.Callback() {

    /**
     * Return the old list size
     */
    override fun getOldListSize() = itemCount

    /**
     * Return the new list size
     */
    override fun getNewListSize() = itemCount

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldOrders[oldItemPosition] == newOrders[newItemPosition]

    /**
     * Called by the DiffUtil when the two items' contents are the same
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true

}
