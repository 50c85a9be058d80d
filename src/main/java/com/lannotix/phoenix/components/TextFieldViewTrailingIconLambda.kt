/*
 * Renders a text field's trailing slot as a composable object, laid out in one vertically centred
 * row of optional end text, an optional trailing icon, then a themed trailing spacer. The end text
 * is either a caller-supplied view or a filled/max character counter. The icon is either a
 * caller-supplied view or a themed IconView whose tint comes from trailingIconTint or, if that is
 * null, from TextFieldView.trailingIconColor. The colours depend on the enabled and error flags
 * and the interaction source, and the icon colour also depends on whether the text state is
 * non-empty.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.textStyle
import dimens.spacing50Px
import trailingSpacing

private class TextFieldViewTrailingIconLambda(
    private val endTextView: @Composable (() -> Unit)?,
    private val maxCharacters: Int?,
    private val showCharacterLength: Boolean,
    private val filledCharacters: Int,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val trailingIcon: Icon?,
    private val trailingIconView: @Composable (() -> Unit)?,
    private val trailingIconTint: ColorFilter?,
    private val onTrailingIconClick: ((Boolean) -> Unit)?,
    private val testTag: String,
    private val textState: MutableState<TextFieldValue>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The end area appears when a custom end view exists, or when a counter is both
            // configured and requested. For example, with maxCharacters 20, showCharacterLength
            // true and 7 filled characters, the counter reads 7/20.
            if (endTextView != null || (maxCharacters != null && showCharacterLength)) {
                when {
                    // A custom end view wins over the counter, so maxCharacters and
                    // showCharacterLength matter only when endTextView is null.
                    endTextView != null -> endTextView.invoke()
                    else -> TextView(
                        text = "$filledCharacters/$maxCharacters",
                        color = TextFieldView.endTextColor(
                            enabled,
                            isError,
                            interactionSource
                        ).value,
                        style = textStyle(ThemeRegistry.comp.text_field.end_text.type)
                    )
                }
            }
            // Either source of icon turns on the icon area, which starts with an 8 dp gap after
            // the end text.
            if (trailingIcon != null || trailingIconView != null) {
                Row {
                    Spacer(modifier = Modifier.width(8.dp))
                    // A custom icon view replaces the IconView entirely, so trailingIconTint, the
                    // test tag and onTrailingIconClick apply only to the default icon.
                    when (trailingIconView) {
                        null -> {
                            // The default icon gets the tag testTag plus _trailing_icon and is
                            // clickable only when a callback exists. A non-null trailingIconTint
                            // overrides the state-derived colour.
                            IconView(
                                icon = trailingIcon,
                                modifier = Modifier
                                    .size(ThemeRegistry.spacing50Px.dp)
                                    .clickable(enabled = onTrailingIconClick != null) {
                                        // The callback always receives true.
                                        onTrailingIconClick?.invoke(true)
                                    }
                                    .testTag(testTag + "_trailing_icon"),
                                colorFilter = trailingIconTint ?: ColorFilter.tint(
                                    color = TextFieldView.trailingIconColor(
                                        enabled,
                                        isError,
                                        textState.value.text.isNotEmpty(),
                                        interactionSource
                                    ).value
                                )
                            )
                        }

                        else -> trailingIconView.invoke()
                    }
                }
            }
            // This spacer is added every time, even when both the end area and the icon are
            // absent.
            Spacer(modifier = Modifier.width(ThemeRegistry.trailingSpacing.dp))
        }
    }
}
