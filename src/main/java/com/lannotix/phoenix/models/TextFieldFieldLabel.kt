/*
 * Pairs a colour and font for a text field's label.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Omitted fields take the current theme's secondary colour and caption font.
 */
@Serializable
data class TextFieldFieldLabel(
    val colour: Colour = ThemeRegistry.instance.sys.colour.content_secondary,
    val type: Font = ThemeRegistry.instance.sys.typescale.caption_text
)
