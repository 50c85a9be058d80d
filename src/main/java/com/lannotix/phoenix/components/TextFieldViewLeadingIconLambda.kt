/*
 * Renders a text field's leading slot as a composable object: a fixed 6 dp spacer followed by
 * either a caller-supplied view or a themed icon. When no custom view is given,
 * TextFieldView.leadingIconColor picks the icon tint from the enabled and error flags, whether the
 * text state holds text, and the interaction source. A click on that icon reports true to the
 * optional callback.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import dimens.spacing50Px

/**
 * Takes everything the leading slot needs as constructor values, so one instance can be passed
 * wherever a composable lambda is expected.
 */
private class TextFieldViewLeadingIconLambda(
    private val leadingIconView: @Composable (() -> Unit)?,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val onLeadingIconClick: ((Boolean) -> Unit)?,
    private val leadingIcon: Icon?,
    private val textState: MutableState<TextFieldValue>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row {
            Spacer(modifier = Modifier.width(6.dp))
            // A custom view takes precedence, and leadingIcon, the tint and onLeadingIconClick are
            // then ignored.
            when (leadingIconView) {
                // The icon is clickable only when a callback exists. Reading textState.value
                // during composition makes the tint follow whether the field is empty.
                null -> IconView(
                    icon = leadingIcon,
                    modifier = Modifier
                        .size(ThemeRegistry.spacing50Px.dp)
                        .clickable(enabled = onLeadingIconClick != null) { onLeadingIconClick?.invoke(true) },
                    colorFilter = ColorFilter.tint(
                        color = TextFieldView.leadingIconColor(
                            enabled,
                            isError,
                            textState.value.text.isNotEmpty(),
                            interactionSource
                        ).value
                    )
                )

                else -> leadingIconView.invoke()
            }
        }
    }
}
