/*
 * Renders one subscription entry, chosen by index from a shared data holder, and hands the stored
 * two-string click callback to Subscription.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal data class SubscriptionItemContent(
    val data: Subscriptions.SubscriptionsData,
    val onActionClick: (String, String) -> Unit
)

@Composable
internal fun SubscriptionItemContent.Item(index: Int) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Precondition: dataList must be non-null and index must be within its bounds, or this
        // line throws.
        Subscription(data = data.dataList!!.get(index), onActionClick = onActionClick)
    }
}
