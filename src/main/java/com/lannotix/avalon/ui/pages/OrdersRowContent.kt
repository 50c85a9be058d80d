package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.ui.AvalonNavigation

/** Builds the horizontal orders row content. */
internal fun ordersRowContent(
    ordersState: State<List<Order>>,
    fulfillmentTime: Order.FulfillmentTime,
    currency: String,
    itemContent: @Composable () -> Unit,
    onOrderClick: (Order) -> Unit,
    onOrderAction: (Order?) -> Unit,
    navigation: AvalonNavigation,
): LazyListScope.() -> Unit = {
    val ordersList =
        ordersState.value.map { order ->
            order.copy(fulfilmentTime = fulfillmentTime)
        }

    items(ordersList) { order ->
        View(order, currency, itemContent, onOrderClick, onOrderAction)
    }

    item { viewAllPurchasesItem(navigation) }
}
