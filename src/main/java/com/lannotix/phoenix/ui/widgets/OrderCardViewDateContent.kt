/*
 * Shows the model's order date as one line of secondary-coloured caption text, cut with an
 * ellipsis when too long. Because Content is an extension on AnimatedVisibilityScope, it can only
 * be called where such a scope is the receiver.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import colors.contentSecondaryColor
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.TextView

internal class OrderCardViewDateContent(val data: OrderCardView.Model) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        TextView(
            text = data.orderDate,
            color = DesignTokens.contentSecondaryColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(DesignTokens.sys.typescale.caption_text_medium)
        )
    }
}
