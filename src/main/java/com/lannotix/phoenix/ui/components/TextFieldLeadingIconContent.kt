/*
 * Renders the leading part of a text field as a row: a fixed 6dp gap, then either a
 * caller-supplied composable or a default icon. The default icon is sized from the design tokens,
 * is clickable only when a click callback exists, and is tinted by TextFieldView according to
 * enabled, error, filled and interaction state.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.ui.callbacks.ComposeStyleKt
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon

private class TextFieldLeadingIconContent(
    private val leadingIconView: (@Composable () -> Unit)?,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val onLeadingIconClick: ((Boolean) -> Unit)?,
    private val leadingIcon: Icon,
    private val textState: MutableState<TextFieldValue>,
) {

    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(
                Modifier.width(6.dp)
            )
            // A supplied leadingIconView replaces the default icon entirely, so exactly one of the
            // two is drawn.
            leadingIconView?.invoke()
            if (leadingIconView == null) {
                // Filled is judged from the current text: an empty string gives false and "a"
                // gives true, so the tint can change as the user types.
                IconView(
                    icon = leadingIcon,
                    modifier = Modifier
                        .size(ComposeStyleKt.spacing50Px(DesignTokens).dp)
                        .clickable(enabled = onLeadingIconClick != null) {
                            // Clicks are disabled when onLeadingIconClick is null, and a click
                            // always passes true to the callback.
                            onLeadingIconClick?.let { it(true) }
                        },
                    colorFilter = ColorFilter.tint(
                        TextFieldView.leadingIconColor(
                            isEnabled = enabled,
                            isError = isError,
                            isFilled = textState.value.text.isNotEmpty(),
                            interactionSource = interactionSource,
                        ).value
                    ),
                )
            }
        }
    }
}
