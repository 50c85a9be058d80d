/*
 * Renders one action from a lazy list as a button, looking it up by index in the list given at
 * construction. Actions with null text draw nothing. Customised actions get a fixed height and
 * token-based horizontal padding.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.spacing50Px
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.models.DesignTokens

// Define the item content used in the lazy list
internal class ActionsItemContent(private val items: List<OrderCardView.Action>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the bounds of items throws IndexOutOfBoundsException.
        val item = items[index]
        val style = item.style
        val text = item.text
        text?.let { // Ensure label is not null
            // Customised actions are 30 dp tall, with the same spacing token as start and end
            // padding. Other actions leave height and padding to ButtonView's defaults.
            if (item.isCustomised) {
                ButtonView(
                    text = text,
                    onClick = item.onClick,
                    modifier = Modifier
                        .height(30.dp),
                    style = style,
                    contentPadding = PaddingValues(start = DesignTokens.spacing50Px().dp, end = DesignTokens.spacing50Px().dp)
                )
            } else {
                ButtonView(
                    onClick = item.onClick,
                    text = text,
                    style = style
                )
            }
        }
    }
}
