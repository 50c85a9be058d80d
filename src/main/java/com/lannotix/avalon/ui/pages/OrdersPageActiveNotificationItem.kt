/*
 * Renders an info-style notification with a search icon, a message and a call-to-action link from
 * the strings, followed by a vertical spacer, all within one lazy-list item. Tapping the link runs
 * the handler that navigateToOrders builds from the navigation objects. That handler is
 * remembered, so recompositions reuse it.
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
import com.lannotix.phoenix.ui.extensions.VerticalSpacer

import colors.interactiveLinkColor

private class OrdersPageActiveNotificationItem(
    private val strings: OrdersPageStrings,
    private val navigation: AvalonNavigation,
    private val controller: NavHostController,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The result becomes the onClick for clickable, so it runs on each tap of the link. It is
        // rebuilt only when navigation or controller changes.
        val onClick = remember(navigation, controller) {
            navigateToOrders(navigation, controller)
        }

        val notificationText = strings.activeNotificationText
        val linkText = strings.activeNotificationCta

        // On the link modifier, testTag is applied before clickable. This lets UI tests find the
        // link by its tag and perform a click on it.
        NotificationView(
            modifier = Modifier.padding(vertical = 8.dp)
                .testTag("orders_active_notification_view"),
            style = NotificationView.Style.INFO,
            icon = DesignTokens.icon.main.actions.search,
            notificationText = notificationText,
            ctaText = linkText,
            ctaColor = DesignTokens.interactiveLinkColor,
            ctaModifier = Modifier
                .testTag("orders_active_notification_view_link_text")
                .clickable(onClick = onClick),
        )

        // The spacer belongs to the same lazy item, so it sits below the notification and scrolls
        // with it. The past notification item has no such spacer.
        1.VerticalSpacer()
    }

}
