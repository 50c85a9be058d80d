/*
 * Callbacks for an order item click and a menu request, each taking a nullable order.
 */
package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.models.OrderData

interface OrderViewAdapterListener {
    fun onItemClicked(itemList: OrderData?)
    fun onOpenMenu(itemList: OrderData?)
}
