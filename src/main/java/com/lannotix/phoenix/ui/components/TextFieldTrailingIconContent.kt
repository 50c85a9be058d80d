/*
 * Renders the trailing part of a text field as one row with up to three pieces in order: an end
 * text, a trailing icon, and a fixed end padding taken from the design tokens. The end text is
 * either a caller's composable or, when a maximum is set and showing is on, a filled/maximum
 * character counter. The icon is either a caller's composable or a default clickable Icon with a
 * test tag and a tint that the caller may override.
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.ui.callbacks.ComposeStyleKt
import unnamed.EdgeInsetExtensionKt
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.textStyle

private class TextFieldTrailingIconContent(
    private val endTextView: (@Composable () -> Unit)?,
    private val maxCharacters: Int?,
    private val showCharacterLength: Boolean,
    private val filledCharacters: Int,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val trailingIcon: Icon?,
    private val trailingIconView: (@Composable () -> Unit)?,
    private val trailingIconTint: ColorFilter?,
    private val onTrailingIconClick: ((Boolean) -> Unit)?,
    private val testTag: String,
    private val textState: MutableState<TextFieldValue>,
) {

    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //1. Text view function or Characters limit
            if (endTextView != null || (maxCharacters != null && showCharacterLength)) {
                // This block runs only when there is a custom end view or a counter to show, and a
                // custom view wins over the counter.
                endTextView?.invoke()
                if (endTextView == null) {
                    // With filledCharacters 12 and maxCharacters 100 the counter reads "12/100";
                    // its color follows enabled, error and interaction state.
                    TextView(
                        text = "$filledCharacters/${maxCharacters}",
                        textStyle = textStyle(DesignTokens.comp.text_field.end_text.type),
                        color = TextFieldView.endTextColor(enabled, isError, interactionSource).value
                    )
                }
            }
            //2. Trailing icon or Trailing icon function
            if (trailingIcon != null || trailingIconView != null) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 8dp gap appears only when some trailing icon is drawn, separating it
                    // from the end text.
                    Spacer(
                        Modifier.width(
                            8.dp
                        )
                    )
                    trailingIconView?.invoke()
                    if (trailingIconView == null) {
                        // Reaching here means trailingIcon is non-null, since the enclosing check
                        // needs one of the two. A testTag of "email" yields "email_trailing_icon",
                        // and trailingIconTint, when given, replaces the computed tint.
                        IconView(
                            icon = trailingIcon,

                            modifier = Modifier
                                .size(ComposeStyleKt.spacing50Px(DesignTokens).dp)
                                .clickable(enabled = onTrailingIconClick != null) {
                                    // The callback always receives true; with no callback the icon
                                    // is not clickable.
                                    onTrailingIconClick?.let { it(true) }
                                }
                                .testTag(testTag + "_trailing_icon"),
                            colorFilter = trailingIconTint ?: ColorFilter.tint(
                                TextFieldView.trailingIconColor(
                                    enabled = enabled,
                                    isError = isError,
                                    isTyping = textState.value.text.isNotEmpty(),
                                    interactionStates = interactionSource,
                                ).value
                            )
                        )
                    }
                }
            }
            //PaddingView
            Spacer(
                Modifier.width(EdgeInsetExtensionKt.getPadding25DP(DesignTokens).dp)
            )
        }
    }
}
