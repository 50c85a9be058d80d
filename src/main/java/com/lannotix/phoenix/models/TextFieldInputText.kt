/*
 * Pairs a colour and font for a text field's input text.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * The default colour is primary, not secondary, content, with the caption font.
 */
@Serializable
data class TextFieldInputText(
    val colour: Colour = ThemeRegistry.instance.sys.colour.content_primary,
    val type: Font = ThemeRegistry.instance.sys.typescale.caption_text
)
