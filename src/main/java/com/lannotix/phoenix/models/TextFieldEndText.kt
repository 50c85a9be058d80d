package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as defaultTheme

import kotlinx.serialization.Serializable

/**
 * Text field end text properties.
 * */
@Serializable
data class TextFieldEndText(
    val colour : Colour = defaultTheme.sys.colour.content_secondary,
    val type: Font = defaultTheme.sys.typescale.caption_text
)
