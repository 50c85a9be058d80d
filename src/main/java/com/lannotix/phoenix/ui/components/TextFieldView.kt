/*
 * Maps a text field's state to theme values from ThemeRegistry: each companion helper takes the
 * enabled and error flags (and for some, a filled flag) plus an InteractionSource, and returns a
 * Compose State holding a colour, shape or text style. Focus is read from the interaction source,
 * and the hover tokens are the ones used while the field is focused. Helpers that take isFilled
 * pick between the plain token groups and the _filled groups before applying precedence. The
 * helpers share no state beyond the global theme, so they can be called in any order within
 * composition.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.core.utils.isValidEmail
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape

/**
 * Acts as a namespace: it holds no instance state, and all behaviour lives in the companion
 * object.
 */
class TextFieldView {
    
    data class Model(
        val hint: String,
        val error: String,
        val showEndIcon: Boolean
    )
    
    companion object {
        /**
         * Fixed identifier for this component, available as TextFieldView.name without an
         * instance.
         */
        const val name = "TextFieldView"
        
        @Composable
        internal fun containerColor(isError: Boolean, interactionSource : InteractionSource): State<Color> {
            // collectIsFocusedAsState subscribes to focus and unfocus interactions; reading
            // isFocused.value below makes this composable recompose whenever focus changes, which
            // is how the returned colour tracks focus.
            var isFocused = interactionSource.collectIsFocusedAsState()
            // rememberUpdatedState hands back the same State object on every recomposition and
            // only swaps its value, so a caller holding the State, for example inside a lambda or
            // effect, reads the latest colour.
            return rememberUpdatedState(
                    if (isError){
                        // There is no isEnabled parameter here, so precedence is only error, then
                        // focused, then default; a disabled field gets the same container colour
                        // as an enabled one in the same error and focus state.
                        ThemeRegistry.comp.text_field.error.container.colour.color()
                    } else if (isFocused.value){ ThemeRegistry.comp.text_field.hover.container.colour.color()
                    } else { ThemeRegistry.comp.text_field.container.colour.color() })
        }
        
        @Composable
        internal fun containerShape(isEnabled: Boolean, isError: Boolean, interactionSource : InteractionSource): State<Shape> {
            // Same pattern as containerColor, but a disabled field takes the disabled shape even
            // when isError is true; for example enabled, no error and focused gives the hover
            // shape.
            var isFocused = interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                if (!isEnabled){ ThemeRegistry.comp.text_field.disabled.container.shape.toShape() }
                else if (isError){ ThemeRegistry.comp.text_field.error.container.shape.toShape() }
                else if (isFocused.value) {ThemeRegistry.comp.text_field.hover.container.shape.toShape()}
                else { ThemeRegistry.comp.text_field.container.shape.toShape() })
        }
        
        @Composable
        internal fun endTextColor(isEnabled: Boolean, isError: Boolean, interactionSource : InteractionSource): State<Color> {
            // The end_text colour follows the full four-step precedence; isFilled is not taken, so
            // only the plain token groups are used.
            var isFocused = interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                if (!isEnabled){ThemeRegistry.comp.text_field.disabled.end_text.colour.color()}
                else if (isError){ThemeRegistry.comp.text_field.error.end_text.colour.color()}
                else if (isFocused.value){ThemeRegistry.comp.text_field.hover.end_text.colour.color()}
                else {ThemeRegistry.comp.text_field.end_text.colour.color()})
        }
        
        @Composable
        internal fun fieldLabelColor(isEnabled: Boolean, isError: Boolean, isFilled: Boolean, interactionSource : InteractionSource): State<Color> {
            // The filled flag is checked first and selects a token group; only then does
            // precedence run inside it. Example: filled, enabled, no error, focused resolves to
            // hover_filled.field_label, while the same state unfilled resolves to
            // hover.field_label.
            val isFocused = interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                    if (isFilled) {
                        if (!isEnabled) {ThemeRegistry.comp.text_field.disabled_filled.field_label.colour.color()}
                        else if(isError) {ThemeRegistry.comp.text_field.error_filled.field_label.colour.color()}
                        else if (isFocused.value) { ThemeRegistry.comp.text_field.hover_filled.field_label.colour.color()}
                        else {ThemeRegistry.comp.text_field.default_filled.field_label.colour.color()}
                    }
                    else {
                        // In the unfilled branch the fallback reads field_label straight off
                        // text_field, with no default_ group, unlike the filled branch's
                        // default_filled.
                        if (!isEnabled) { ThemeRegistry.comp.text_field.disabled.field_label.colour.color()}
                        else if (isError) { ThemeRegistry.comp.text_field.error.field_label.colour.color()}
                        else if (isFocused.value) { ThemeRegistry.comp.text_field.hover.field_label.colour.color()}
                        else { ThemeRegistry.comp.text_field.field_label.colour.color()}
                    }
            )
        }
        
        /**
         * Like the colour helpers, precedence is disabled, then error, then focused, then default.
         */
        @Composable
        internal fun fieldLabelTextType(isEnabled: Boolean, isError: Boolean, isFilled: Boolean, interactionSource : InteractionSource): State<TextStyle> {
            // Mirrors fieldLabelColor token for token, reading type.textStyle() instead of
            // colour.color(), so label colour and label style stay paired for the same state.
            val isFocused = interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                    if (isFilled)
                        if (!isEnabled) {ThemeRegistry.comp.text_field.disabled_filled.field_label.type.textStyle()}
                        else if (isError) { ThemeRegistry.comp.text_field.error_filled.field_label.type.textStyle()}
                        else if (isFocused.value) { ThemeRegistry.comp.text_field.hover_filled.field_label.type.textStyle()}
                        else { ThemeRegistry.comp.text_field.default_filled.field_label.type.textStyle()}
                    else
                        if (!isEnabled) { ThemeRegistry.comp.text_field.disabled.field_label.type.textStyle()}
                        else if (isError) { ThemeRegistry.comp.text_field.error.field_label.type.textStyle()}
                        else if (isFocused.value) { ThemeRegistry.comp.text_field.hover.field_label.type.textStyle()}
                        else { ThemeRegistry.comp.text_field.field_label.type.textStyle()}
            )
        }
        
        @Composable
        internal fun inputTextType(isEnabled: Boolean, isError: Boolean, interactionSource : InteractionSource): State<TextStyle> {
            val isFocused = interactionSource.collectIsFocusedAsState()
            // Takes no isFilled flag and reads only the _filled token groups, so the result
            // depends only on enabled, error and focus.
            return rememberUpdatedState(
                    if (!isEnabled) { ThemeRegistry.comp.text_field.disabled_filled.input_text.type.textStyle()}
                    else if (isError) {ThemeRegistry.comp.text_field.error_filled.input_text.type.textStyle()}
                    else if (isFocused.value) {ThemeRegistry.comp.text_field.hover_filled.input_text.type.textStyle()}
                    else {ThemeRegistry.comp.text_field.default_filled.input_text.type.textStyle()}
            )
        }
        
        @Composable
        internal fun leadingIconColor(isEnabled: Boolean, isError: Boolean, isFilled: Boolean, interactionSource : InteractionSource): State<Color> {
            // Leading icon colours come from the start_icon tokens; isFilled selects the token
            // group first, then disabled, error, focused and default apply in that order.
            val isFocused = interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                    if (isFilled)
                        if (!isEnabled) { ThemeRegistry.comp.text_field.disabled_filled.start_icon.colour.color()}
                        else if (isError) { ThemeRegistry.comp.text_field.error_filled.start_icon.colour.color()}
                        else if (isFocused.value) { ThemeRegistry.comp.text_field.hover_filled.start_icon.colour.color()}
                        else {
                            // Reached when the field is filled, enabled, not in error and
                            // unfocused.
                            ThemeRegistry.comp.text_field.default_filled.start_icon.colour.color()
                        }
                    else
                        if (!isEnabled) { ThemeRegistry.comp.text_field.disabled.start_icon.colour.color()}
                        else if (isError){ ThemeRegistry.comp.text_field.error.start_icon.colour.color()}
                        else if (isFocused.value){ThemeRegistry.comp.text_field.hover.start_icon.colour.color()}
                        else {ThemeRegistry.comp.text_field.start_icon.colour.color()}
            )
        }
        
        @Composable
        internal fun outlineColor(isEnabled: Boolean, isError: Boolean, interactionSource : InteractionSource): State<Color> {
            val isFocused = interactionSource.collectIsFocusedAsState()
            // Outline has no filled variant; the four-step precedence runs over the plain outline
            // tokens only.
            return rememberUpdatedState(
                    if (!isEnabled){ThemeRegistry.comp.text_field.disabled.outline.colour.color()}
                    else if (isError){ThemeRegistry.comp.text_field.error.outline.colour.color()}
                    else if (isFocused.value) { ThemeRegistry.comp.text_field.hover.outline.colour.color()}
                    else { ThemeRegistry.comp.text_field.outline.colour.color()}
            )
        }
        
        @Composable
        internal fun trailingIconColor(isEnabled: Boolean, isError: Boolean, isFilled: Boolean, interactionSource : InteractionSource): State<Color> {
            val isFocused = interactionSource.collectIsFocusedAsState()
            // Trailing icon colours come from the end_icon tokens, the counterpart of
            // leadingIconColor's start_icon, with the same filled-first selection.
            return rememberUpdatedState(
                    if (isFilled)
                        if (!isEnabled) { ThemeRegistry.comp.text_field.disabled_filled.end_icon.colour.color()}
                        else if (isError) {ThemeRegistry.comp.text_field.error_filled.end_icon.colour.color()}
                        else if (isFocused.value) { ThemeRegistry.comp.text_field.hover_filled.end_icon.colour.color()}
                        else { ThemeRegistry.comp.text_field.default_filled.end_icon.colour.color()}
                    else
                        if (!isEnabled) { ThemeRegistry.comp.text_field.disabled.end_icon.colour.color()}
                        else if (isError) { ThemeRegistry.comp.text_field.error.end_icon.colour.color()}
                        else if (isFocused.value) { ThemeRegistry.comp.text_field.hover.end_icon.colour.color()}
                        else { ThemeRegistry.comp.text_field.end_icon.colour.color()}
            )
        }
    }
}

/** The core email rule, under the name the phoenix fields call. */
fun isValidEmail(email: String): Boolean = email.isValidEmail()
