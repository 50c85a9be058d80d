/*
 * Returns a block that fills a lazy list with one tab's orders. The active tab always starts with
 * its header. Either tab, when its list is empty, adds empty-state items whose secondary line
 * carries a styled, annotated link span. Every order is then copied with the tab's fulfillment
 * time: loading entries pick a loading item by that time, and loaded ones render through View,
 * with headerContent placed before the order at highlightIndex or at the end. ordersState.value is
 * read when the block runs, not when it is built.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.OrdersPageStrings
import com.lannotix.avalon.ui.AvalonNavigation
import com.lannotix.phoenix.models.ThemeRegistry
import app.phoenix.trace.ComposeHelpers

/** Builds the Active/Past orders list content. */
internal fun ordersListContent(
    fulfillmentTime: Order.FulfillmentTime,
    ordersState: State<List<Order>>,
    strings: OrdersPageStrings,
    navigation: AvalonNavigation,
    navController: NavHostController,
    highlightIndex: Int,
    headerContent: @Composable () -> Unit,
    currency: String,
    itemContent: @Composable () -> Unit,
    onOrderClick: (Order) -> Unit,
    onOrderAction: (Order?) -> Unit,
): LazyListScope.() -> Unit = {
    if (fulfillmentTime == Order.FulfillmentTime.active) {
        // The active header is added whether or not there are orders, while the past tab gets its
        // header only in the empty case below.
        item { activeOrdersHeader(strings, navigation, navController) }

        if (ordersState.value.isEmpty()) {
            val activeSecondaryStringWithLinkBuilder = AnnotatedString.Builder()
            // The link text follows a single space; for example, secondary "No orders yet" (13
            // chars) and link "Shop now" give a 22-char string with the link spanning 14 until 22.
            val activeSecondaryString =
                strings.activeEmptyStateSecondaryText +
                    " " +
                    strings.activeEmptyStateSecondaryLinkText
            activeSecondaryStringWithLinkBuilder.append(activeSecondaryString)

            val activeSecondaryLinkStart =
                activeSecondaryString.indexOf(strings.activeEmptyStateSecondaryLinkText)
            val activeSecondaryLinkEnd =
                activeSecondaryLinkStart + strings.activeEmptyStateSecondaryLinkText.length

            // Checks the span range before annotating; an empty link text still passes, giving an
            // empty range at 0.
            if (activeSecondaryLinkStart >= 0 &&
                activeSecondaryLinkStart < activeSecondaryString.length &&
                activeSecondaryLinkEnd <= activeSecondaryString.length
            ) {
                // Tag and item are both the link text, so whatever reads this string's annotations
                // can find the span by that same text.
                activeSecondaryStringWithLinkBuilder.addStringAnnotation(
                    strings.activeEmptyStateSecondaryLinkText,
                    strings.activeEmptyStateSecondaryLinkText,
                    activeSecondaryLinkStart,
                    activeSecondaryLinkEnd,
                )
                // Colours only the link range, using the theme's interactive link colour at normal
                // weight, and leaves the rest in the default style.
                activeSecondaryStringWithLinkBuilder.addStyle(
                    SpanStyle(
                        color = ComposeHelpers.getInteractiveLinkColor(ThemeRegistry.instance),
                        fontWeight = FontWeight.Normal,
                    ),
                    activeSecondaryLinkStart,
                    activeSecondaryLinkEnd,
                )
            }

            val activeSecondaryStringWithLink =
                activeSecondaryStringWithLinkBuilder.toAnnotatedString()
            item {
                activeEmptyStateContent(strings, activeSecondaryStringWithLink, navigation, navController)
            }
        }
    } else if (fulfillmentTime == Order.FulfillmentTime.past) {
        if (ordersState.value.isEmpty()) {
            val pastSecondaryStringWithLinkBuilder = AnnotatedString.Builder()
            val pastSecondaryString =
                strings.pastEmptyStateSecondaryText +
                    " " +
                    strings.pastEmptyStateSecondaryLinkText
            pastSecondaryStringWithLinkBuilder.append(pastSecondaryString)

            val pastSecondaryLinkStart =
                pastSecondaryString.indexOf(strings.pastEmptyStateSecondaryLinkText)
            val pastSecondaryLinkEnd =
                pastSecondaryLinkStart + strings.pastEmptyStateSecondaryLinkText.length

            if (pastSecondaryLinkStart >= 0 &&
                pastSecondaryLinkStart < pastSecondaryString.length &&
                pastSecondaryLinkEnd <= pastSecondaryString.length
            ) {
                pastSecondaryStringWithLinkBuilder.addStringAnnotation(
                    strings.pastEmptyStateSecondaryLinkText,
                    strings.pastEmptyStateSecondaryLinkText,
                    pastSecondaryLinkStart,
                    pastSecondaryLinkEnd,
                )
                pastSecondaryStringWithLinkBuilder.addStyle(
                    SpanStyle(
                        color = ComposeHelpers.getInteractiveLinkColor(ThemeRegistry.instance),
                        fontWeight = FontWeight.Normal,
                    ),
                    pastSecondaryLinkStart,
                    pastSecondaryLinkEnd,
                )
            }

            val pastSecondaryStringWithLink =
                pastSecondaryStringWithLinkBuilder.toAnnotatedString()
            // For past orders the empty-state header comes before the empty-state content, and
            // both appear only when the list is empty.
            item { pastEmptyStateHeader(strings, navigation, navController) }
            item {
                pastEmptyStateContent(strings, pastSecondaryStringWithLink, navigation, navController)
            }
        }
    }

    var shouldDisplayFirstTime = false
    val updatedOrders =
        ordersState.value.map { order ->
            order.copy(fulfilmentTime = fulfillmentTime)
        }

    updatedOrders.forEachIndexed { index, order ->
        if (order.isLoading == true) {
            // Each order was copied with this tab's fulfillment time, so the loading item depends
            // on the tab rather than on the order's stored value; any other value adds nothing.
            when (order.fulfilmentTime) {
                Order.FulfillmentTime.active -> {
                    item { loadingItemFirst() }
                }
                Order.FulfillmentTime.past -> {
                    item { loadingItemSecond() }
                }
                else -> Unit
            }
        } else {
            // Only loaded orders are checked, so a highlightIndex that points at a loading entry
            // leaves the flag false and the end placeholder is used instead.
            if (index == highlightIndex) {
                shouldDisplayFirstTime = true
                // The highlighted item goes before the matching order: with highlightIndex 1 and
                // three loaded orders the list reads order0, highlight, order1, order2.
                item { highlightedOrderItem(headerContent) }
            }

            item {
                View(order, currency, itemContent, onOrderClick, onOrderAction)
            }
        }
    }

    // The header content goes last when no order sits at highlightIndex.
    if (!shouldDisplayFirstTime) {
        // Also reached for an empty list or a negative highlightIndex.
        item { emptyOrdersPlaceholder(headerContent) }
    }
}
