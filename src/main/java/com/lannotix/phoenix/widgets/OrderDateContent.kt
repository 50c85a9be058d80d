/*
 * Draws the order date as a single line of caption-styled text inside an animated visibility
 * block. A date too long to fit is cut off with an ellipsis.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import theme.captionTextMediumStyle
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.OrderCardData
import unnamed.captionTextColor

/**
 * Being private, this class can only be created and invoked from code in this file.
 */
private class OrderDateContent(private val data: OrderCardData) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        TextView(
            text = data.orderDate,
            textStyle = DesignTokens.captionTextMediumStyle(),
            color = DesignTokens.captionTextColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
