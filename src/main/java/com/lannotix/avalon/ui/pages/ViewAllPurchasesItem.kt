/*
 * Renders one order card of the view-all type with vertical padding, and hands its click to the
 * navigation's view-all-purchases callback.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.avalon.ui.AvalonNavigation
import com.lannotix.phoenix.ui.widgets.OrderCardView

/**
 * "View all purchases" card shown after the orders row.
 */
@Composable
internal fun LazyItemScope.viewAllPurchasesItem(
    navigation: AvalonNavigation,
) {
    // The model carries only the view type and no order data, so every instance of this card looks
    // the same.
    OrderCardView(
        modifier = Modifier.padding(vertical = 8.dp),
        data = OrderCardView.Model(viewType = OrderCardView.ViewType.VIEW_ALL_ORDERS),
        viewAllPurchasesCardClicked = navigation.onViewAllPurchasesClicked,
    )
}
