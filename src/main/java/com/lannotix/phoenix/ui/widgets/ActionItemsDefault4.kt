/*
 * Draws the action at an index of a fixed list as a lazy-list button. The action's isCustomised
 * flag chooses between two size variants.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.ButtonView
import tokens.spacing50Px

// Renders the action button at the given index; actions without text are skipped.
internal class ActionItemsDefault4(
    private val items: List<OrderCardView.ActionDetails>
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {

        scope.run {
            val action = items[index]
            action.text?.let { actionText ->
                if (action.isCustomised) {
                    // Customised actions get a fixed 30dp height and a horizontal padding taken
                    // from the spacing50Px token, with zero vertical padding. The text, style and
                    // click handler pass through unchanged.
                    val height = Modifier.height(30.dp)
                    val horizontalPadding = DesignTokens.spacing50Px().dp
                    ButtonView(
                        actionText,
                        height,
                        action.style,
                        contentPadding = PaddingValues(horizontalPadding, 0.dp, horizontalPadding,0.dp),
                        onClick = action.onClick
                    )
                } else {
                    // Other actions keep ButtonView's default height and content padding.
                    ButtonView(
                        actionText,
                        style = action.style,
                        onClick = action.onClick
                    )
                }
            }
       }
    }
}
