/*
 * Renders an empty-state block made of an image, a primary text and a tappable secondary text,
 * using one ContentStateView inside a lazy-list item. The caller supplies the strings, a pre-built
 * AnnotatedString and the navigation objects. The click handler is built from the navigation
 * objects once and then reused across recompositions.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.lannotix.avalon.models.OrdersPageStrings
import com.lannotix.avalon.ui.AvalonNavigation
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.widgets.ContentStateView
import com.lannotix.phoenix.ui.textStyle

import colors.contentSecondaryColor

import unnamed.spacing

import avalon.NavigateToSearchBookingHandler

class OrdersPageActiveEmptyItem(
    private val strings: OrdersPageStrings,
    private val text: AnnotatedString,
    private val navigation: AvalonNavigation,
    private val controller: NavHostController,
) {
    /**
     * Being an operator invoke, the item is drawn by calling the instance as instance(this) inside
     * a lazy item block, where this is the LazyItemScope.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Keyed on navigation and controller, so a new handler is created only when either object
        // changes, and every other recomposition passes the same instance.
        val onClick = remember(navigation, controller) {
            // The fixed third argument 0 is the only input that differs from the handler in
            // OrdersPagePastEmptyItem, which passes 1.
            NavigateToSearchBookingHandler(navigation, controller, 0)
        }

        // secondaryText joins the two strings with one space, so "Nothing yet" and "Search now"
        // give "Nothing yet Search now". The annotated text travels separately in
        // secondaryTextModel with the click handler, and its padding uses the same design spacing
        // on start, end and bottom but none on top.
        ContentStateView(
            modifier = Modifier.padding(top = 56.dp, bottom = 8.dp)
                .testTag("active_empty_booking_view"),
            imageModel = ImageView.Model(
                url = "https://cdn.example/design/images/v6/empty_state.png"
            ),
            primaryText = strings.activeEmptyStatePrimaryText,
            secondaryText = "${strings.activeEmptyStateSecondaryText} ${strings.activeEmptyStateSecondaryLinkText}",
            secondaryTextModel = TextView.Model(
                null,
                annotatedString = text,
                modifier = Modifier.padding(start = DesignTokens.spacing.dp, end = DesignTokens.spacing.dp, bottom = DesignTokens.spacing.dp),
                color = DesignTokens.contentSecondaryColor,
                textAlign = TextAlign.Center,
                onClick = onClick,
                style = textStyle(DesignTokens.sys.typescale.sub_body_text_medium)
            ),
        )
    }
}
