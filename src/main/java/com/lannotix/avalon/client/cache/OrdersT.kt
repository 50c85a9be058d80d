/*
 * Groups the SQLDelight column adapter that turns Order values into stored strings and back.
 */
package com.lannotix.avalon.client.cache

import app.cash.sqldelight.ColumnAdapter

import com.lannotix.avalon.models.Order

class OrdersT {
    class Adapter(
        val _orderAdapter: ColumnAdapter<Order, kotlin.String>
    )
}
