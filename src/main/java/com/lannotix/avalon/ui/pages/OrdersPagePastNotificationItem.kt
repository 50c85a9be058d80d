/*
 * Renders an info-style notification with a search icon, a message and a call-to-action link from
 * the past strings. Tapping the link runs a remembered handler from navigateToOrders. It mirrors
 * the active notification item, but adds no spacer after the notification.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.lannotix.avalon.models.OrdersPageStrings
import com.lannotix.avalon.ui.AvalonNavigation
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.NotificationView

import colors.interactiveLinkColor

private class OrdersPagePastNotificationItem(
    private val strings: OrdersPageStrings,
    private val navigation: AvalonNavigation,
    private val controller: NavHostController,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The result becomes the onClick passed to clickable. It is rebuilt only when navigation
        // or controller changes.
        val onClick = remember(navigation, controller) {
            navigateToOrders(navigation, controller)
        }

        val notificationText = strings.pastNotificationText
        val linkText = strings.pastNotificationCta

        // On the link modifier, testTag is placed before clickable, so UI tests can locate the
        // link by its tag and trigger the handler.
        NotificationView(
            modifier = Modifier.padding(vertical = 8.dp)
                .testTag("orders_past_notification_view"),
            style = NotificationView.Style.INFO,
            icon = DesignTokens.icon.main.actions.search,
            notificationText = notificationText,
            ctaText = linkText,
            ctaColor = DesignTokens.interactiveLinkColor,
            ctaModifier = Modifier
                .testTag("orders_past_notification_view_link_text")
                .clickable(onClick = onClick),
        )
    }

}
