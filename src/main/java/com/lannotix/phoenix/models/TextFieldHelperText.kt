/*
 * Pairs a colour and font for a text field's helper text.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * When decoding, missing fields fall back to the theme defaults below.
 */
@Serializable
data class TextFieldHelperText(
    val colour: Colour = ThemeRegistry.instance.sys.colour.content_secondary,
    val type: Font = ThemeRegistry.instance.sys.typescale.caption_text
)
