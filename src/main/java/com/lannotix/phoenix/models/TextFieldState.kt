/*
 * Gathers the styling a text field uses in each of its states into one serializable value. Seven
 * state specs, from default_filled to disabled_filled, are TextFieldSpec values. Their default
 * arguments are built either by passing ThemeRegistry.instance to token and font helpers or by
 * reading its sys colour and shape fields directly. Those defaults are evaluated whenever a
 * TextFieldState is constructed without that argument, so they reflect the theme the registry
 * holds at that moment. The companion getter is the entry point, and it builds a fresh instance on
 * each read.
 */
package com.lannotix.phoenix.models

import fonts.captionTextFont
import kotlinx.serialization.Serializable
import tokens.containerColour
import tokens.defaultColour
import tokens.disabledColour
import tokens.errorColour
import tokens.inputTextColour
import tokens.outlineColour
import tokens.textType

/**
 * The top-level parts, container through helper_text, use their no-argument constructors and never
 * read the theme; only the seven state specs do. The plain states also set container, outline,
 * start_icon and end_text, while the filled variants set input_text instead. Both kinds set
 * field_label and end_icon, and only error and error_filled set helper_text. Any part a spec does
 * not pass falls back to TextFieldSpec's own defaults. Under kotlinx.serialization, decoding input
 * that omits a property runs its default expression, so decoding also reads
 * ThemeRegistry.instance. The data-class copy keeps existing values and does not re-read the
 * theme, so a state copied before a theme change keeps the earlier colours.
 */
@Serializable
data class TextFieldState(
    val container: TextFieldContainer = TextFieldContainer(),
    val outline: TextFieldOutline = TextFieldOutline(),
    val field_label: TextFieldFieldLabel = TextFieldFieldLabel(),
    val start_icon: TextFieldStartIcon = TextFieldStartIcon(),
    val end_icon: TextFieldEndIcon = TextFieldEndIcon(),
    val end_text: TextFieldEndText = TextFieldEndText(),
    val helper_text: TextFieldHelperText = TextFieldHelperText(),
    val default_filled: TextFieldSpec = TextFieldSpec(
        field_label = TextFieldFieldLabel(
            colour = defaultColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        ),
        input_text = TextFieldInputText(
            colour = inputTextColour(ThemeRegistry.instance),
            type = textType(ThemeRegistry.instance)
        ),
        end_icon = TextFieldEndIcon(
            colour = ThemeRegistry.instance.sys.colour.sentiment_success
        )
    ),
    val hover: TextFieldSpec = TextFieldSpec(
        container = TextFieldContainer(
            colour = containerColour(ThemeRegistry.instance),
            shape = ThemeRegistry.instance.sys.shape.corner.medium
        ),
        outline = TextFieldOutline(
            colour = outlineColour(ThemeRegistry.instance)
        ),
        field_label = TextFieldFieldLabel(
            colour = defaultColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        ),
        start_icon = TextFieldStartIcon(
            colour = defaultColour(ThemeRegistry.instance)
        ),
        end_icon = TextFieldEndIcon(
            colour = defaultColour(ThemeRegistry.instance)
        ),
        end_text = TextFieldEndText(
            colour = defaultColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        )
    ),
    val hover_filled: TextFieldSpec = TextFieldSpec(
        field_label = TextFieldFieldLabel(
            colour = defaultColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        ),
        end_icon = TextFieldEndIcon(
            colour = ThemeRegistry.instance.sys.colour.sentiment_success
        ),
        input_text = TextFieldInputText(
            colour = inputTextColour(ThemeRegistry.instance),
            type = textType(ThemeRegistry.instance)
        )
    ),
    val error: TextFieldSpec = TextFieldSpec(
        container = TextFieldContainer(
            colour = containerColour(ThemeRegistry.instance),
            shape = ThemeRegistry.instance.sys.shape.corner.medium
        ),
        outline = TextFieldOutline(
            colour = errorColour(ThemeRegistry.instance)
        ),
        field_label = TextFieldFieldLabel(
            colour = defaultColour(ThemeRegistry.instance),
            type = textType(ThemeRegistry.instance)
        ),
        start_icon = TextFieldStartIcon(
            colour = defaultColour(ThemeRegistry.instance)
        ),
        end_icon = TextFieldEndIcon(
            colour = errorColour(ThemeRegistry.instance)
        ),
        end_text = TextFieldEndText(
            colour = errorColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        ),
        helper_text = TextFieldHelperText(
            colour = errorColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        )
    ),
    val error_filled: TextFieldSpec = TextFieldSpec(
        field_label = TextFieldFieldLabel(
            colour = errorColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        ),
        end_icon = TextFieldEndIcon(
            colour = errorColour(ThemeRegistry.instance)
        ),
        input_text = TextFieldInputText(
            colour = inputTextColour(ThemeRegistry.instance),
            type = textType(ThemeRegistry.instance)
        ),
        helper_text = TextFieldHelperText(
            colour = errorColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        )
    ),
    val disabled: TextFieldSpec = TextFieldSpec(
        container = TextFieldContainer(
            colour = disabledColour(ThemeRegistry.instance),
            shape = ThemeRegistry.instance.sys.shape.corner.medium
        ),
        outline = TextFieldOutline(
            colour = disabledColour(ThemeRegistry.instance)
        ),
        field_label = TextFieldFieldLabel(
            colour = defaultColour(ThemeRegistry.instance),
            type = textType(ThemeRegistry.instance)
        ),
        start_icon = TextFieldStartIcon(
            colour = disabledColour(ThemeRegistry.instance)
        ),
        end_icon = TextFieldEndIcon(
            colour = disabledColour(ThemeRegistry.instance)
        ),
        end_text = TextFieldEndText(
            colour = defaultColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        )
    ),
    val disabled_filled: TextFieldSpec = TextFieldSpec(
        field_label = TextFieldFieldLabel(
            colour = defaultColour(ThemeRegistry.instance),
            type = captionTextFont(ThemeRegistry.instance)
        ),
        end_icon = TextFieldEndIcon(
            colour = ThemeRegistry.instance.sys.colour.sentiment_success
        ),
        input_text = TextFieldInputText(
            colour = inputTextColour(ThemeRegistry.instance),
            type = textType(ThemeRegistry.instance)
        )
    )
) {
    // The companion holds no stored instance, so nothing here caches theme values between reads.
    companion object {
        /**
         * Because this is a getter rather than a stored val, each read constructs a new
         * TextFieldState and re-runs every token call. For example,
         * text_field.hover.outline.colour yields outlineColour of whatever the registry's current
         * instance is. Two reads compare equal only if the theme produced equal values both times.
         * A caller that keeps the result in a variable freezes the theme it saw at that read. The
         * internal modifier keeps this accessor within its module.
         */
        internal val text_field: TextFieldState
            get() = TextFieldState()
    }
}
