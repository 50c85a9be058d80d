/*
 * Keeps two lazy-list item lambdas that draw loading placeholders for order lists. One draws an
 * OrderCardView in its LOADING view type, and the other draws a PastOrderCardView with isLoading
 * set. Both ignore their item scope and share the same padding and test tag.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.lannotix.avalon.ui.compontents.PastOrderCardView
import com.lannotix.phoenix.ui.widgets.OrderCardView

object `ComposableSingletons$OrdersPageKt` {
    /**
     * This is the current-order placeholder, and its LazyItemScope is unused. The 8dp vertical
     * padding spaces out stacked placeholders, and the test tag lets UI tests find them.
     */
    internal val lambda_1 = composableLambdaInstance(80372094, false, @Composable { _: LazyItemScope ->
        OrderCardView(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .testTag("orders_loading_view_card"),
            model = OrderCardView.Model(OrderCardView.ViewType.LOADING)
        )
    })

    /**
     * This past-order placeholder reuses the tag orders_loading_view_card, so a test that matches
     * that tag finds both kinds of loading card.
     */
    internal val lambda_2 = composableLambdaInstance(-67386699, false, @Composable { _: LazyItemScope ->
        PastOrderCardView(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .testTag("orders_loading_view_card"),
            model =
                PastOrderCardView.Model(
                    isLoading = true
                )
        )
    })
}
